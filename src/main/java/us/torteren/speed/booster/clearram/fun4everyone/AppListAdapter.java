/*
 * Backs a list view of apps in which each row shows a title, a description and the icon of a
 * package. The three lists are matched by index. Every icon is resolved once in the constructor
 * through the PackageManager, so getView only binds values that are already stored.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
	
	private Activity activity;
	private List<String> titles, descriptions;
	private List<Drawable> icons = new ArrayList<Drawable>();
	/**
	 * Static, so every adapter shares it, and each new adapter's constructor replaces it.
	 */
	private static LayoutInflater inflater = null;

    public AppListAdapter(Activity a, List<String> titles, List<String> descriptions, List<String> packages) {
        activity = a;
        this.titles = titles;
        this.descriptions = descriptions;
        // Each branch adds exactly one icon per package, so icons stays the same length as
        // packages. A package name that is not found, or a null lookup, gets the notfound drawable
        // instead.
        for (int i = 0; i < packages.size(); i++) {
            try {
                icons.add(activity.getPackageManager().getApplicationIcon(packages.get(i)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                icons.add(activity.getResources().getDrawable(R.drawable.notfound));
            } catch (NullPointerException e) {
            	icons.add(activity.getResources().getDrawable(R.drawable.notfound));
            }
        }
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The count comes from titles, so descriptions and icons must have at least as many
        // entries, or getView will fail at the higher positions.
        return titles.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	View vi=convertView;
        // A recycled row is reused when the list passes one in; only a null convertView inflates a
        // new list_row.
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row, null);

        TextView text = (TextView)vi.findViewById(R.id.text);
        TextView text2=(TextView)vi.findViewById(R.id.second_text);
        ImageView image=(ImageView)vi.findViewById(R.id.appicon);
        
        text.setText(titles.get(position));
        text2.setText(descriptions.get(position));
        image.setImageDrawable(icons.get(position));
        
        return vi;
    }
}
