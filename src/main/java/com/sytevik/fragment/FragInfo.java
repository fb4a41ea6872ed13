/*
 * Shows a list of live battery readings. When the view is created it looks up its views and
 * registers a receiver for battery-change broadcasts on the host activity. Each broadcast that
 * reports a battery becomes seven Info rows (level, temperature, voltage, health, plug type,
 * status and technology), and a new InfoAdapter over those rows replaces the list's adapter. The
 * three helpers turn BatteryManager integer codes into display words, and the receiver is
 * unregistered in onDestroyView, so it lives only as long as the view.
 */
package com.sytevik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytevik.batteryrepair.R;
import com.sytevik.custom.InfoAdapter;
import com.sytevik.ultils.Info;

import java.util.ArrayList;

public class FragInfo extends Fragment {
    private TextView tvTitle;
    private ListView lvInformation;
    private InfoAdapter infoAdapter;
    private ArrayList arrInfo;

    private void findViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        lvInformation = view.findViewById(R.id.lvInformation);
    }

    public static Fragment newInstance() {
        return new FragInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_info,container,false);
        // The receiver writes into lvInformation, so the views are looked up before it is
        // registered.
        findViews(view);
        registerBatteryLevelReceiver();
        return view;
    }

    private void registerBatteryLevelReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
        // state straight away and the list fills without waiting for a change.
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(battery_receiver, batteryLevelFilter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each created view registers the receiver
        // once and removes it before the view goes away.
        getActivity().unregisterReceiver(battery_receiver);
        super.onDestroyView();
    }


    private BroadcastReceiver battery_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            // -1 is the default when an extra is missing; for plugged it maps to "Unknown", and
            // for level or scale it keeps the percentage at 0.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            Bundle bundle = intent.getExtras();
            // With no battery reported, the list is left as it was.
            if (present) {
                int percent = 0;
                if (level >= 0 && scale > 0) {
                    // The integer division rounds down: level 45 of scale 100 gives 45, and level
                    // 3 of scale 7 gives 300 / 7 = 42.
                    percent = (level * 100) / scale;
                }
                arrInfo = new ArrayList();
                arrInfo.add(new Info(R.drawable.ic_char,"Battery Level: ", percent + "%"));
                // The extra is in tenths of a degree, and integer division drops the fraction, so
                // 317 shows as 31°C.
                arrInfo.add(new Info(R.drawable.ic_temp,"Temperature: ", temperature / 10 + "°C"));
                arrInfo.add(new Info(R.drawable.ic_vol,"Voltage: " , voltage + " v"));
                arrInfo.add(new Info(R.drawable.ic_heath,"Health: " , "" + getHealthString(health)));
                arrInfo.add(new Info(R.drawable.ic_plug,"Plugged: " , "" + getPlugTypeString(plugged)));
                arrInfo.add(new Info(R.drawable.ic_state,"Status: " , "" + getStatusString(status)));
                arrInfo.add(new Info(R.drawable.ic_tech,"Technology: " , "" + technology));

                infoAdapter = new InfoAdapter(getActivity(),arrInfo);
                lvInformation.setAdapter(infoAdapter);
            }



        }


    };

    /**
     * Five health codes get a word; any other code, including the default 0, gives "Unknown".
     */
    private String getHealthString(int health) {
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            return "Good";
        }
        if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            return "Dead";
        }
        if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            return "Over Heat";
        }
        if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            return "Over Voltage";
        }
        if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            return "Failure";
        }
        return "Unknown";
    }

    /**
     * Only AC and USB are named; 0, the -1 default and any other plug code give "Unknown".
     */
    private String getPlugTypeString(int plugged) {
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            return "AC";
        }
        if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            return "USB";
        }
        return "Unknown";
    }

    /**
     * Four status codes are named; anything else, including the default 0, gives "Unknown".
     */
    private String getStatusString(int status) {
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            return "Charging";
        }
        if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            return "Discharging";
        }
        if (status == BatteryManager.BATTERY_STATUS_FULL) {
            return "Full";
        }
        if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            return "Not Charging";
        }
        return "Unknown";
    }
}
