/*
 * Supplies list rows, one per Meter, from a list held by reference rather than copied. Each row
 * shows the meter type and verification date, plus two icons toggled by the conclusion flag and by
 * whether a photo path is set.
 */
package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MeterAdapter  extends BaseAdapter {
    Context ctx;
    LayoutInflater lInflater;
    ArrayList<Meter> objects;

    public MeterAdapter(Context context, ArrayList<Meter> meters) {
        ctx = context;
        objects = meters;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.size();

    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // используем созданные, но не используемые view
        View view = convertView;
        // Reuses a recycled row when one is supplied and inflates a new row only when convertView
        // is null.
        if (view == null) {
            view = lInflater.inflate(R.layout.meter_item, parent, false);
        }
        // Each meter needs non-null verificationDate, Conclusion and PhotoPath, since all three
        // are dereferenced or unboxed below.
        Meter p = getMeter(position);

        ((TextView) view.findViewById(R.id.tvMeterType)).setText(String.valueOf(p.meterType));
        ((TextView) view.findViewById(R.id.tvVerificationDate)).setText(p.verificationDate.toString());

        if(p.Conclusion){
            ((ImageView) view.findViewById(R.id.ivConculation)).setVisibility(View.VISIBLE);
        } else{
            ((ImageView) view.findViewById(R.id.ivConculation)).setVisibility(View.INVISIBLE);
        }
        // An empty PhotoPath hides the photo icon; INVISIBLE rather than GONE keeps the icon's
        // layout space.
        if(p.PhotoPath.equals("")) {
            ((ImageView) view.findViewById(R.id.ivPhoto)).setVisibility(View.INVISIBLE);
        }else{
            ((ImageView) view.findViewById(R.id.ivPhoto)).setVisibility(View.VISIBLE);
        }
        return view;
    }

    // счётчик по позиции
    public Meter getMeter(int position) {
        return ((Meter) getItem(position));
    }


}
