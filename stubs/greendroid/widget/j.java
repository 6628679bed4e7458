// Stand-in for GreenDroid, which no registry serves: the list adapter over items.
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

import java.util.List;

public class j extends BaseAdapter {
    private final Context context;
    private final List<b> items;

    @SuppressWarnings("unchecked")
    public j(Context context, List<? extends b> items) {
        this.context = context;
        this.items = (List<b>) items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        return items.get(i).b;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        b item = items.get(i);
        // Builds a new view on each call and ignores convertView in this stub, unlike GreenDroid's
        // adapter, which reuses a given view.
        a view = item.a(context);
        view.a();
        view.a(item);
        return (View) view;
    }
}
