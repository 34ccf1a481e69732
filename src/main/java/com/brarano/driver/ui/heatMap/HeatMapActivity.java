/*
 * Shows the driver a heat map of server-supplied coordinates over a Google map centred on the
 * driver's stored position. onCreate starts the asynchronous map load and the network request
 * together, and either may finish first. onRequestsLoaded stores the list and calls drawHeatMap,
 * which returns at once while the map is unset. onMapReady draws only if the list has already
 * arrived. These callbacks share the map, the loaded requests, and the tile provider and overlay.
 */
package com.brarano.driver.ui.heatMap;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.brarano.driver.R;
import com.brarano.driver.binding.HeatMapBinding;
import com.brarano.driver.data.model.api.HeatMapRequest;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeatMapActivity extends BaseActivity<HeatMapBinding, HeatMapViewModel> implements HeatMapView, OnMapReadyCallback {

    private static final String TAG = HeatMapActivity.class.getSimpleName();

    @Inject
    HeatMapViewModel viewModel;
    /**
     * Set only by onRequestsLoaded, so it stays null until the heat-map reply has been handled.
     */
    List<HeatMapRequest> requests;
    HeatMapBinding binding;

    private GoogleMap map;

    /**
     * Built on the first draw that has points, then reused by later draws.
     */
    private com.google.maps.android.heatmaps.HeatmapTileProvider tileProvider;
    private TileOverlay tileOverlay;

    private HashMap<String, MarkerLayer> markerLayers = new HashMap<>();

    private SupportMapFragment mapFragment;


    /**
     * Sends the driver id under the key iDriverId, and the view model calls onRequestsLoaded when
     * the reply arrives. The local HashMap named map hides the GoogleMap field only inside this
     * method. An exception while building or sending shows an alert instead of propagating.
     */
    private void requestHeatMap() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.requestHeatMap(api, this, map);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }


    // Serializes the loaded requests to JSON and reads their coordinates back
    private ArrayList<LatLng> parseLatLngs() throws JSONException {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        JSONArray array = new JSONArray(new com.google.gson.Gson().toJson(requests));
        // getDouble also accepts numeric strings, while a missing or non-numeric lat or lng throws
        // JSONException. A null list serializes to the text null, which JSONArray rejects the same
        // way. An empty list yields an empty result.
        for(int i = 0; i < array.length(); i++) {
            JSONObject requestJson = array.getJSONObject(i);
            Double lat = requestJson.getDouble("lat");
            Double lng = requestJson.getDouble("lng");
            LatLng latLng = new LatLng(lat, lng);

            latLngs.add(latLng);
        }
        return latLngs;
    }

    /**
     * Does nothing until map is set by onMapReady. Stored latitude and longitude must parse as
     * doubles, or parseDouble throws.
     */
    private void drawHeatMap() {
        if (map == null) {
            return;
        }
        LatLng driverLatLng = new LatLng(Double.parseDouble(viewModel.getDataManager().getLatitude()), Double.parseDouble(viewModel.getDataManager().getLongitude()));
        // The zoom level is fixed at 9, and every draw moves the camera back to the driver.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(driverLatLng, 9));

        try {
            markerLayers.put(
                    getResources().getString(R.string.location),
                    new MarkerLayer(parseLatLngs(), getResources().getString(R.string.police_stations_url))
            );
        } catch (JSONException e) {
            // Only the toast is shown, and any layer stored by an earlier draw stays in the map.
            Toast.makeText(this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
        }


        if (tileProvider == null) {
            MarkerLayer layer = markerLayers.get(getResources().getString(R.string.location));
            // Returning here keeps an empty list away from the heat-map builder, which rejects
            // empty data. The provider stays null so a later draw can still build it.
            if (layer == null || layer.getPoints().isEmpty()) {
                return;
            }
            tileProvider = new com.google.maps.android.heatmaps.HeatmapTileProvider.Builder()
                    .data(layer.getPoints())
                    .gradient(gradient)
                    .build();

            tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
        } else {
            // Clearing the cache makes the overlay fetch fresh tiles from the provider it already
            // has.
            tileOverlay.clearTileCache();
        }
    }


    private class MarkerLayer {
        private ArrayList<LatLng> points;
        private String url;

        public MarkerLayer(ArrayList<LatLng> points, String url) {
            this.points = points;
            this.url = url;
        }
        public ArrayList<LatLng> getPoints() {
            return points;
        }
    }


    /**
     * Stop i is the intensity from which gradientColors[i] applies, and colours are blended
     * between neighbouring stops. For example, an intensity of 0.4 falls between stop 0.2 (deep
     * sky blue) and stop 0.6 (navy). Both arrays must keep the same length, or the Gradient
     * constructor throws.
     */
    public static final float[] gradientStops = {
            0.0f,
            0.1f,
            0.2f,
            0.6f,
            1.0f
    };

    private static final int[] gradientColors  = {
            Color.argb(0, 0, 255, 255),// transparent
            Color.argb(170, 0, 255, 255),
            Color.rgb(0, 191, 255),
            Color.rgb(0, 0, 127),
            Color.rgb(255, 0, 0)
    };

    public static final com.google.maps.android.heatmaps.Gradient gradient = new com.google.maps.android.heatmaps.Gradient(gradientColors, gradientStops);


    @Override
    public void onRequestsLoaded(List<HeatMapRequest> requests) {
        this.requests = requests;
        drawHeatMap();
    }


    @Override
    public HeatMapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heat_map;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        getViewModel().setNavigator(this);
        // The view model shows its error dialogs through this field, so it is set before
        // requestHeatMap runs.
        viewModel.activity = this;

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and the request below is sent without waiting
        // for it.
        mapFragment.getMapAsync(this);

        requestHeatMap();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map is kept, so a repeated callback cannot reset the state.
        if (map != null) {
            return;
        }

        map = googleMap;

        UiSettings settings = googleMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);

        if (requests != null) {
            drawHeatMap();
        }
    }
}
