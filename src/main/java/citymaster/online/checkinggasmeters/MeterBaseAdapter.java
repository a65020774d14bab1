package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows come from suggestions, not the source list, so the count stays 0 until the filter has run
 * at least once.
 */
public class MeterBaseAdapter extends BaseAdapter implements Filterable {

    private Context context; //context
    private ArrayList<MeterBase> meterbaseList; //data source of the list adapter

    //public constructor
    public MeterBaseAdapter(Context context, ArrayList<MeterBase> list){
        this.context = context;
        this.meterbaseList = list;
    }

    @Override
    public int getCount() {
        return suggestions.size(); //returns total of items in the list
    }

    @Override
    public Object getItem(int position) {
        // Returns the registration number rather than the MeterBase, so a chosen suggestion yields
        // that text. An invalid position gives "error".
        String res = "error";
        try {
             res = suggestions.get(position).RegNumber; //returns the registration number at the specified position
        }catch(Exception e){}
        return res;
    }

    @Override
    public long getItemId(int position) {
        // Yields 0 for an invalid position.
        int res = 0;
        try {
            res = suggestions.get(position).ExternalID; //returns the external id at the specified position
        }catch(Exception e){}
        return res;
    }

    private static class ViewHolder {
        TextView RegNumber;
        TextView meterType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder необходим для ускорения процесса конструирования адаптера
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (convertView == null) {
            // если вью не сконструирована, сконструировать ее
            convertView = inflater.inflate(R.layout.meterbase_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.RegNumber = (TextView) convertView.findViewById(R.id.tvRegNumberList);
            viewHolder.meterType = (TextView) convertView.findViewById(R.id.tvMeterTypeList);
            convertView.setTag(viewHolder);
        } else {
            // вью уже существует, расшифровываем ее
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // заполняем данными конструируемую или расшифрованную вью
        viewHolder.RegNumber.setText(suggestions.get(position).RegNumber);
        viewHolder.meterType.setText(suggestions.get(position).meterType);
        return convertView;
    }




    private ArrayList<MeterBase> suggestions = new ArrayList<>();
    private Filter filter = new CustomFilter();
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A new list is filled off the UI thread, so a null constraint or a null source list
            // ends with no rows. Matching is a case-insensitive substring test on RegNumber: "ab"
            // matches "XAB12".
            ArrayList<MeterBase> suggestions = new ArrayList<>();
            if (meterbaseList != null && constraint != null) {
                for (int i = 0; i < meterbaseList.size(); i++) {
                    if (meterbaseList.get(i).RegNumber.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(meterbaseList.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            // publishResults makes the new list the adapter's rows on the UI thread.
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            suggestions = (ArrayList<MeterBase>) results.values;
            // An empty result invalidates the data set instead of only notifying a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
