/*
 * Shows two parallel lists as rows, each a text label from items and a checkbox whose state comes
 * from the Boolean at the same index in checked. The row count follows items alone, so checked
 * needs at least as many entries.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    private Activity activity;
    private List items;
    private List checked;
    private static LayoutInflater inflater = null;

    public ItemListAdapter(Activity a, List i, List checks) {
        this.activity = a;
        this.items = i;
        this.checked = checks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the label string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View vi;

        if (convertView == null)
            vi = inflater.inflate(R.layout.list_item, null);
        else
            vi = convertView;

        TextView text = (TextView) vi.findViewById(R.id.box_label);
        text.setText((CharSequence) items.get(position));

        CheckBox box = (CheckBox) vi.findViewById(R.id.chk_box);
        // A null entry in checked throws on unboxing.
        Boolean checking = ((Boolean) checked.get(position)).booleanValue();
        // Both states are set because a reused row still holds the previous row's checkbox state.
        if (checking) {
            box.setChecked(true);

        } else {
            box.setChecked(false);
        }

        return vi;
    }

}
