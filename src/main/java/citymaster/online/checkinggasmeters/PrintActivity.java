/*
 * Shows a fixed HTML act in a WebView and, from the options menu, prints a fixed receipt to a
 * paired Bluetooth printer. printText checks that Bluetooth is present and on and asks for the
 * connect permission where needed. It then picks the first matching bonded device and does all
 * socket work on a new thread, so the UI thread never waits on the connection. The receipt is a
 * stream of windows-1251 text mixed with raw printer command bytes, and the printer applies them
 * in the order they are written.
 */
package citymaster.online.checkinggasmeters;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.UUID;

public class PrintActivity extends AppCompatActivity {

    WebView webView;
    PrintManager printManager;

    Menu menu;

    /**
     * The markup holds only static text, with a blank line for the customer's name, and onCreate
     * loads it once.
     */
    String act = "<html>" +
            "<body style='font-size:12px'>" +
            "<h1 style='font-size:12px; text-align: center'>" +
            "Общество с ограниченной ответственностью" +
            "«Образцовая метрологическая служба» (ООО «ОМС»)000000, г. Примерск, ул. Тестовая, 1, офис 1, помещ. 1;" +
            "тел.  (000) 000-00-00" +
            "сайт: metrology.example; e-mail: info@metrology.example" +
            "ОКПО 00000000, ОГРН 0000000000000," +
            "ИНН/КПП 0000000000/000000000" +
            "Аттестат аккредитации № RA.RU.000000," +
            "условный шифр знака поверки «ААА»." +
            "</h1>" +

            "<p>" +
            "Общество с ограниченной ответственностью «Образцовая метрологическая служба» (ООО «ОМС») в лице " +
            "директора Ивана Ивановича Иванова, действующего на основании Устава, далее «Исполнитель», и " +
            "___________________________________________________________________, именуемый(ая) в дальнейшем " +
            "«Заказчик», составили настоящий акт выполненных работ к договору оферты №2/1303 от 13.03.2023 о нижеследующем:" +
            "</p>" +
            "<p>" +
            "1.«Заказчик» ознакомлен с Договором оферты №2/1303 от 13.03.2023 и стоимостью на оказание услуг по поверке СИ." +
            "</p>" +
            "<p>" +
            "2.Техник по поверке ООО «ОМС» осуществил поверк у следующих СИ:" +
            "</p>" +
            "</body></html>";

    /**
     * On Android 12+ without BLUETOOTH_CONNECT, asks for it and returns true, so the caller prints
     * nothing this time.
     */
    static boolean askedForConnectPermission(Activity activity) {
        // BLUETOOTH_CONNECT exists only from Android 12 (API 31), so older versions skip the check
        // and return false at once; request code 1 identifies the answer to this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1);
            return true;
        }
        return false;
    }

    /**
     * Sends a fixed receipt to the first paired device whose name contains "E300" or "POS". It
     * returns silently if Bluetooth is absent or off, or no such device is paired. On Android 12+
     * without the connect permission it asks for it and prints nothing this time.
     */
    public void printText(String textToPrint) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A null adapter means the device has no Bluetooth; in both cases the method ends without
        // printing or telling the user.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // Bluetooth не поддерживается или не включен
            return;
        }

        // This check must come before getBondedDevices and getName, which need BLUETOOTH_CONNECT
        // on Android 12 and later.
        if (askedForConnectPermission(this)) {
            return;
        }

        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.d("TAG", String.valueOf(device.getName()));
                // A bonded device's name can be null, hence the null test before contains.
                // Matching is by case-sensitive substring, so "MINI POS" matches but "pos58" does
                // not.
                if (device.getName() != null && (device.getName().contains("E300") || (device.getName().contains("POS")))) {

                    // Connecting and writing block, so they run on a new thread; printText does
                    // not wait for it and returns right away.
                    new Thread(() -> {
                        try {

                            // This is the standard Serial Port Profile UUID, which gives a plain
                            // RFCOMM byte stream to the printer.
                            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
                            // connect blocks until the link is made or fails with IOException,
                            // which jumps to the catch and skips all printing.
                            socket.connect();

                            OutputStream outputStream = socket.getOutputStream();

                            // Устанавливаем кодировку для поддержки русского языка
                            Charset russianCharset = Charset.forName("windows-1251");

                            // Печатаем текст на русском языке
                            String txt = "Общество с ограниченной ответственностью\n" +
                                    "«Образцовая метрологическая служба» (ООО «ОМС»)\n" +
                                    "000000, г. Примерск, ул. Тестовая, 1, офис 1, помещ. 1;\n" +
                                    "тел.  (000) 000-00-00\n" +
                                    "сайт: metrology.example; e-mail: info@metrology.example\n" +
                                    "ОКПО 00000000, ОГРН 0000000000000\n" +
                                    "ИНН/КПП 0000000000/000000000\n" +
                                    "Аттестат аккредитации № RA.RU.000000\n" +
                                    "условный шифр знака поверки «ААА».\n";

                            outputStream.write(txt.getBytes(russianCharset));

                            // Включаем жирный шрифт
                            byte[] boldOn = {0x1B, 0x45, 0x01};
                            // These modes apply only to bytes sent after them, so the header above
                            // prints before bold and centring are switched on, and everything that
                            // follows is bold and centred.
                            outputStream.write(boldOn);

                            // Выравниваем текст по центру (командная строка может отличаться)
                            byte[] centerAlign = {0x1B, 0x61, 0x01};  // ESC a 1 - Центрирование
                            outputStream.write(centerAlign);

                            // Печатаем текст
                            String textToPrint2 = "\n";
                            outputStream.write(textToPrint2.getBytes(russianCharset));
                            String textToPrint3 = "АКТ №00001\n";
                            outputStream.write(textToPrint3.getBytes(russianCharset));

                            // Each %-Ns pads its value on the right with spaces to N characters,
                            // so "Яблоко" (6 letters) gets 4 spaces; a row is 10+1+15+1+5 = 32
                            // characters before its newline, and longer values are not cut.
                            String textToPrint4 = String.format("%-10s %-15s %-5s\n", "Товар", "Цена", "Кол") +
                                    "--------------------------------\n" +
                                    String.format("%-10s %-15s %-5s\n", "Яблоко", "100.00", "2") +
                                    String.format("%-10s %-15s %-5s\n", "Банан", "50.00", "5");

                            outputStream.write(textToPrint4.getBytes(russianCharset));
                            // Прогон бумаги в конце чека
                            byte[] cutCommand = "\n\n\n".getBytes();  // Отправляем переводы строк, чтобы дать бумагу для разрезки
                            outputStream.write(cutCommand);

                            byte[] cutCommand2 = "\n\n\n".getBytes();  // Отправляем переводы строк, чтобы дать бумагу для разрезки
                            outputStream.write(cutCommand2);

                            // Завершаем печать
                            outputStream.flush();
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // The break ends the search after the first match, so at most one printer gets
                    // the receipt even if several names match.
                    break;
                }
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.print_menu, menu);
        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Only this item is handled here; any other item falls through to the superclass.
            case R.id.miPrint:

                printText("Привет тут текст на русском");

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_print);
        // EdgeToEdge lets content draw under the system bars, so this listener pads the root view
        // by their sizes to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        webView = findViewById(R.id.webview);

        // A null base URL works because the markup loads nothing external, and "UTF-8" tells the
        // WebView how to read the Cyrillic text in the string.
        webView.loadDataWithBaseURL(null, act, "text/html", "UTF-8", null);

        printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

    }
}
