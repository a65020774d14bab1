/*
 * Binds a list of Point objects to rows showing name, street, time interval, a status icon and a
 * sent mark, reusing views that the list passes back instead of inflating new ones.
 */
package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PointAdapter extends BaseAdapter {
  Context ctx;
  LayoutInflater lInflater;
  ArrayList<Point> objects;
  public PointAdapter(Context context, ArrayList<Point> points) {
    ctx = context;
    objects = points;
    lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    // Ids are list positions, not Point.id.
    return position;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    // используем созданные, но не используемые view
    View view = convertView;
    if (view == null) {
      view = lInflater.inflate(R.layout.point_item, parent, false);
    }

    Point p = getPoint(position);
    Log.d("TAG", p.name);

    ((TextView) view.findViewById(R.id.tvName)).setText(String.valueOf(p.name));
    ((TextView) view.findViewById(R.id.tvStreet)).setText(p.street);
    ((TextView) view.findViewById(R.id.tvTimeIntervalList)).setText(p.job_time);

    // status must not be null, because a switch on a null String throws NullPointerException.
    switch (p.status) {
      case "completed":
        ((ImageView) view.findViewById(R.id.ivPointStatus)).setImageResource(R.drawable.complite);
        break;
      case "not_installed":
        ((ImageView) view.findViewById(R.id.ivPointStatus)).setImageResource(R.drawable.inprogress);
        break;
      case "skip":
        ((ImageView) view.findViewById(R.id.ivPointStatus)).setImageResource(R.drawable.skip);
        break;
      default:
        ((ImageView) view.findViewById(R.id.ivPointStatus)).setImageResource(0);
        break;
    }

    // Only the value 1 counts as sent, and INVISIBLE hides the mark but keeps its space, so the
    // row layout stays the same in both cases.
    if (p.sended == 1) {
      ((ImageView) view.findViewById(R.id.ivPointSended)).setVisibility(View.VISIBLE);
    } else {
      ((ImageView) view.findViewById(R.id.ivPointSended)).setVisibility(View.INVISIBLE);
    }

    return view;
  }

  public Point getPoint(int position) {
    return ((Point) getItem(position));
  }

}
