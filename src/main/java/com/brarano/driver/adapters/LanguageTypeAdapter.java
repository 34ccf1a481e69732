/*
 * Supplies the views for a spinner-style list of language entries. The closed view and the
 * drop-down rows both inflate the same item layout and show each entry's language name. The
 * inflater is taken once from the activity in the constructor and reused for every row.
 */
package com.brarano.driver.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.dataBase.TypeLanguageResponse;

import java.util.List;

public class LanguageTypeAdapter extends ArrayAdapter<TypeLanguageResponse> {
    LayoutInflater inflater;

    public LanguageTypeAdapter(Activity context, int resourceId,
                               int textviewId, List<TypeLanguageResponse> objects) {
        super(context, resourceId, textviewId, objects);
        // This works only because the constructor takes an Activity and not a plain Context;
        // getLayoutInflater belongs to Activity.
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position,
                                View convertView,
                                ViewGroup parent) {
        TypeLanguageResponse typeLanguageResponse = getItem(position);

        // A new row is inflated on every call, and convertView is never reused. Because the root
        // is null, the attachToRoot flag has no effect and the view comes back unattached.
        View view = inflater.inflate(R.layout.item_language_types_view,
                null, true);

        ((TextView)view.findViewById(R.id.tv_item_language_types_title)).setText(typeLanguageResponse.getvLanguageName());


        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeLanguageResponse typeLanguageResponse = getItem(position);
        View view = inflater.inflate(R.layout.item_language_types_view, null, true);
        TextView tV_title = view.findViewById(R.id.tv_item_language_types_title);
        // If setting the text throws, for example when the item at this position is null, the
        // trace is printed and the row is still returned showing the layout's default text.
        try {
            tV_title.setText(typeLanguageResponse.getvLanguageName());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }
}
