/*
 * Position codes; the code checks for bottom and treats any other value as top.
 */
package ui.notice;

public class NoticePositions {
    public static int positionTop = 1;
    public static int positionBottom = 2;

}
