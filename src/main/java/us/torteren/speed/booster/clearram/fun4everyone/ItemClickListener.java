package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ItemClickListener(MainActivity parent) {
        activity = parent;
    }

    // Opens the settings of the app whose package sits at the clicked position
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The position indexes appPackages, so that list must keep the same order as the list's
        // rows.
        MainActivity.openAppSettings(activity.getApplicationContext(), (String) activity.appPackages.get(position));

    }
}
