/*
 * Binds a list of Photo objects to rows that show each picture's file name, comment and image, and
 * lets the user edit the comment or open the picture. getView loads each image from a pictures
 * subfolder through a FileProvider URI. The comment dialog writes the new text to the Photo and to
 * the photos table row matched by file name, then rebinds the list. A writable database handle is
 * opened once in the constructor and kept for the adapter's life.
 */
package citymaster.online.checkinggasmeters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter {
  Context ctx;
  LayoutInflater lInflater;
  ArrayList<Photo> objects;
  SQLiteDatabase database;
  String serverAdress;
  public PhotoAdapter (Context context, ArrayList<Photo> photos) {
    ctx = context;
    objects = photos;
    lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    DBHelper dbHelper = new DBHelper(ctx);
    this.database = dbHelper.getWritableDatabase();
    this.serverAdress = ";";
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
    // Ids are positions, so the same id refers to a different Photo once the list changes order.
    return position;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // используем созданные, но не используемые view
    View view = convertView;
    if (view == null) {
      view = lInflater.inflate(R.layout.photo_item, parent, false);
    }

    final Photo p = getPhoto(position);

    ImageButton bAddComment = (ImageButton) view.findViewById(R.id.bPhotoActivityAddComment);

    // Each bind sets a new listener in place of the old one, so a recycled row always acts on the
    // Photo it now shows.
    bAddComment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Описание фото");

        // Устанавливаем поле ввода
        final EditText input = new EditText(ctx);
        builder.setView(input);

        // Кнопка ОК
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            // Получаем введенное значение
            String enteredText = input.getText().toString();
            // The in-memory Photo changes even if no table row matches. The rows are bound again
            // to show it.
            p.setComment(enteredText);
            ContentValues values = new ContentValues();
            values.put("comment", enteredText);
            // The update matches on filename only, so every row with this name gets the same
            // comment.
            database.update("photos", values, "filename = ?",
                    new String[] { String.valueOf(p.filename) });
            notifyDataSetChanged();
          }
        });

        // Кнопка Отмена
        builder.setNegativeButton("Отменить", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        });

        // Показываем диалоговое окно
        builder.show();
      }
    });


    TextView tvPhotoComment = (TextView) view.findViewById(R.id.tvPhotoComment);

    tvPhotoComment.setText(p.comment);

    ImageView ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
    TextView tvPhotoFileName = (TextView) view.findViewById(R.id.tvPhotoFileName);

    tvPhotoFileName.setText(p.filename);

    // The image is looked up as Pictures/chgm/<filename>, and the same File later decides whether
    // a tap opens the local copy or a server link.
    File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
    File tempFile = new File(tempDirHome.getAbsolutePath(), p.filename);

    // getUriForFile throws IllegalArgumentException unless this authority is registered for a
    // FileProvider whose paths cover this directory.
    Uri uri = FileProvider.getUriForFile(
            ctx,
            ctx.getApplicationContext().getPackageName() + ".fileprovider",
            tempFile);
    Bitmap bitmap;

    try {
      // The full image is decoded on the UI thread at its stored size, and a missing file ends in
      // the IOException branch.
      bitmap = MediaStore.Images.Media.getBitmap(ctx.getContentResolver(), uri);
      ivPhoto.setImageBitmap(bitmap);
    } catch (IOException e) {
      e.printStackTrace();
      // Clearing is needed because a recycled row would otherwise keep the previous photo's
      // bitmap.
      ivPhoto.setImageDrawable(null);
    }

    ivPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException on the first tap.
        Activity origin = (Activity) ctx;

        if (tempFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Log.d("TAG", uri.toString());

            intent.setDataAndType(uri, "image/jpeg");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            origin.startActivity(intent);
        } else {
          // When there is no local file, the URL is serverAdress followed by "/media/fotos/" and
          // the file name.
          Uri address = Uri.parse(serverAdress + "/media/fotos/" + p.filename);
          Intent openlink = new Intent(Intent.ACTION_VIEW, address);
          origin.startActivity(openlink);
        }
      }
    });
    return view;
  }

  // фото по позиции
  public Photo getPhoto(int position) {
    return ((Photo) getItem(position));
  }

  /**
   * The adapter is not an Activity, so the framework does not deliver results here on its own;
   * this body only logs.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("MyAdapter", "onActivityResult");
  }


}
