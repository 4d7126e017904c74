package ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Font list adapter: one row per font name, showing the name.
 */
public class FontListAdapter extends ArrayAdapter<String> {

    public FontListAdapter(Context context, ArrayList<String> fontNames) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
    }
}
