/*
 * Tests printing from PointInfoActivity and PrintActivity to a bonded Bluetooth device named
 * "POS-58". setUp seeds point 7 with a passport in its data JSON, a settings username and one
 * meter. It also grants BLUETOOTH_CONNECT, enables the adapter and routes the printer's RFCOMM
 * socket output into the sent buffer, whose flush opens the flushed latch. Each test triggers one
 * print (a form picked in a dialog, an act, an application or a receipt) and reads the bytes back
 * through printed. Negative tests instead wait briefly and expect the latch to stay closed.
 * Template rules are also tested directly on the static replaceTemplates.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Jobs 8, 12 and 13: printing to the paired "POS-58" printer, whose socket output is kept here. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest {

    SQLiteDatabase db;
    BluetoothAdapter adapter;
    /**
     * Collects every byte written to the printer socket; it is read only after flushed opens.
     */
    final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * The first flush on the socket output opens this latch. printed waits on it, and the negative
     * tests expect it never to open.
     */
    final CountDownLatch flushed = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", 7); cv.put("name", "Заявка"); cv.put("street", "ул. Ленина, 1"); cv.put("comment", "Собака");
        cv.put("status", ""); cv.put("contact_person", "Иванов Иван Петрович"); cv.put("phone", "+79990001122");
        cv.put("sum", 1500); cv.put("job_time", "9-12"); cv.put("service_id", 1); cv.put("lk", "ЛС-42");
        // The passport number, series, issuer and year plus the email here are what forms print
        // for паспорт and почта.
        cv.put("data", "{\"pasport_number\":\"123456\",\"pasport_series\":\"4510\",\"pasport_issued\":\"ОВД\",\"pasport_year\":\"2010\",\"email\":\"iv@example.ru\"}");
        db.insert("point", null, cv);
        // The username in settings row 1 is printed as the employee, including after "/ " on the
        // signature lines.
        db.execSQL("UPDATE settings SET username = ? WHERE id = 1", new Object[] {"Петров П. П."});
        // One meter with period 8, readings 00123 and seals П-1 and Н-1; the act tests look for
        // these values.
        meter("m1", "СГМН-1", "A111", 8, "00123", "00000", "П-1", "Н-1");
        // Without this grant, printing requests the permission instead of sending, as the last
        // test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The printer is found by this name; anUnnamedPairedDeviceIsPassedOver puts a nameless
        // device ahead of it.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Robolectric hands every RFCOMM request the same socket: its output is kept in "sent".
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Only write and flush are overridden, so no connected pipe is needed: bytes go to sent,
        // and flush signals the latch.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override public void write(int b) { sent.write(b); }
            @Override public void write(byte[] b, int off, int len) { sent.write(b, off, len); }
            // flush writes nothing and only counts down, so a print that writes without flushing
            // would make printed time out.
            @Override public void flush() { flushed.countDown(); }
        });
    }

    /**
     * Inserts a meter for point 7. period and readings feed the act's next-check and reading
     * lines, and sealRemove and sealSet feed its seal lines.
     */
    void meter(String guId, String type, String number, int period, String readings, String readingsNew, String sealRemove, String sealSet) {
        ContentValues cv = new ContentValues();
        cv.put("guId", guId); cv.put("pointId", 7); cv.put("verificationDate", "01.02.2024"); cv.put("meterType", type);
        cv.put("meterYear", 2015); cv.put("Number", number); cv.put("PhotoPath", ""); cv.put("Conclusion", 1);
        cv.put("period", period); cv.put("readings", readings); cv.put("readings_new", readingsNew);
        cv.put("seal_remove", sealRemove); cv.put("seal_set", sealSet);
        db.insert("meter", null, cv);
    }

    /**
     * Opens PointInfoActivity on point 7 with its lifecycle run through setup, ready for menu
     * items or print calls.
     */
    PointInfoActivity point() {
        return Robolectric.buildActivity(PointInfoActivity.class, new Intent().putExtra("id", 7)).setup().get();
    }

    String printed() throws Exception {
        // Waits up to ten seconds because the send may run off the main thread, and fails with a
        // message if no flush arrives.
        assertTrue("nothing reached the printer", flushed.await(10, TimeUnit.SECONDS));
        // The bytes are decoded as windows-1251 to get the Cyrillic text back for comparison.
        return new String(sent.toByteArray(), Charset.forName("windows-1251"));
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns today shifted by whole years and then days, formatted dd.MM.yyyy; for example,
     * date(8, -1) is the day before the same date eight years on.
     */
    static String date(int years, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(c.getTime());
    }

    /**
     * Reads point 7's data JSON as stored, to check the keys the sealing dialogs merged into it.
     */
    String pointData() throws Exception {
        Cursor c = db.rawQuery("SELECT data FROM point WHERE id = 7", null);
        c.moveToFirst();
        String data = c.getString(0);
        c.close();
        return data;
    }

    @Test
    public void printedFormChosenFromTwoIsFilledFromThePointAndItsForms() throws Exception {
        ContentValues cv = new ContentValues();
        // There are two forms and the test picks the second, so the first one only proves the list
        // shows both.
        cv.put("id", 1); cv.put("name", "Квитанция"); cv.put("data", "Квитанция {{адрес}}");
        db.insert("printedforms", null, cv);
        cv.put("id", 2); cv.put("name", "Акт");
        cv.put("data", "Акт {{ид_заявки}} {{адрес}}; {{фио_сокращенное}}; {{паспорт}}; {{почта}}; {{лицевой_счет}}; "
                + "{{сумма}}; {{сотрудник}}; {{текущая_дата}}; {%получить_тип_счетчика счетчик%}; {%если герметичен 'герметичен' 'течь'%}");
        db.insert("printedforms", null, cv);
        cv.clear();
        // These saved form values supply счетчик, герметичен and адрес. The expected text shows
        // this адрес replacing the point's street in the act.
        cv.put("guid", "o1"); cv.put("point_id", 7); cv.put("myform_id", 1);
        cv.put("myform_values", "{\"счетчик\":\"ВК-G4--12345-06\",\"герметичен\":true,\"адрес\":\"ул. Мира, 5\"}");
        db.insert("myforms_order", null, cv);

        PointInfoActivity activity = point();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPrintedForms));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Index 1 is the second form, "Акт"; OK then prints the chosen item.
        shadowOf(dialog).clickOnItem(1);
        ok(dialog);

        // ид_заявки gives 7, and фио_сокращенное turns the three-part contact into a surname plus
        // initials. получить_тип_счетчика keeps the text before "--", and the true герметичен flag
        // picks the first quoted text. Three newlines end the output.
        assertEquals("Акт 7 ул. Мира, 5; Иванов И. П.; 123456/4510 выдан ОВД в 2010 г.; iv@example.ru; ЛС-42; 1500; Петров П. П.; "
                + date(0, 0) + "; ВК-G4; герметичен\n\n\n", printed());
    }

    @Test
    public void printedFormOfAPointWithEmptyFieldsPrintsThemEmpty() throws Exception {
        // NULL columns must print as empty text; a missing contact prints "--" for the short name.
        db.execSQL("UPDATE point SET lk = NULL, comment = NULL, contact_person = NULL WHERE id = 7");
        ContentValues cv = new ContentValues();
        cv.put("id", 1); cv.put("name", "Квитанция"); cv.put("data", "ЛС:{{лицевой_счет}};{{комментарий}};{{фио_сокращенное}}");
        db.insert("printedforms", null, cv);
        point().onOptionsItemSelected(new RoboMenuItem(R.id.miPrintedForms));
        // With a single form, OK prints it without an item being clicked.
        ok((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("ЛС:;;--\n\n\n", printed());
    }

    @Test
    public void printedFormsDialogWithNoFormsDoesNothingOnOk() throws Exception {
        point().onOptionsItemSelected(new RoboMenuItem(R.id.miPrintedForms));
        ok((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        // With no forms, OK sends nothing; the 300 ms wait shows that no flush came.
        assertFalse(flushed.await(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void replaceTemplatesRules() {
        Map<String, String> v = new HashMap<>();
        v.put("почта", ""); v.put("телефон", "+7999"); v.put("фио", "Иванов");
        v.put("счетчик", "СГМН-1--12345-06"); v.put("тип", "СГМН-1"); v.put("пусто", "СГМН--");
        // With период 8, the next check is дата plus eight years minus one day. кривая is not in
        // dd.MM.yyyy form, which is why it yields ошибка.
        v.put("дата", "01.01.2020"); v.put("период", "8"); v.put("кривая", "2020-01-01");
        v.put("да", "true"); v.put("ложь", "FALSE"); v.put("адрес", "ул. Мира, 5");
        // {%еслинет%}: the field when set, else the second word as a field, else as written.
        assertEquals("Иванов|нет|+7999|нет", PointInfoActivity.replaceTemplates(
                "{%еслинет фио нет%}|{%еслинет почта нет%}|{%еслинет почта телефон%}|{%еслинет отчество нет%}", v));
        // Meter type before "--", registry number after it, "нет ФИФ" without one.
        assertEquals("СГМН-1 12345-06|СГМН-1 нет ФИФ|СГМН нет ФИФ", PointInfoActivity.replaceTemplates(
                "{%получить_тип_счетчика счетчик%} {%получить_фиф_счетчика счетчик%}|{%получить_тип_счетчика тип%} {%получить_фиф_счетчика тип%}|{%получить_тип_счетчика пусто%} {%получить_фиф_счетчика пусто%}", v));
        // Next check: date + period years - 1 day; 10 years without the period field; "ошибка" on a bad date.
        assertEquals("31.12.2027 31.12.2029 ошибка", PointInfoActivity.replaceTemplates(
                "{%дата_следующей_проверки дата период%} {%дата_следующей_проверки дата срок%} {%дата_следующей_проверки кривая период%}", v));
        // {%если%}: "false" in any case, empty and missing are false; {{}} inside the chosen text is filled.
        assertEquals("Адрес: ул. Мира, 5|-|-|-", PointInfoActivity.replaceTemplates(
                "{%если да 'Адрес: {{адрес}}' '-'%}|{%если ложь '+' '-'%}|{%если почта '+' '-'%}|{%если нету '+' '-'%}", v));
        // Spaces inside the braces are allowed; unknown keys stay as written; "$" is kept literal.
        v.put("сумма", "$5");
        assertEquals("ул. Мира, 5 {{нет_такого}} $5", PointInfoActivity.replaceTemplates("{{ адрес }} {{нет_такого}} {{сумма}}", v));
    }

    @Test
    public void printActCompletedPrintsThePointAndItsFirstMeter() throws Exception {
        // An empty argument is passed. The act reads point 7 and its first meter, and its
        // next-check date is today plus the period of 8 years minus a day, not the stored
        // verificationDate.
        point().printActCompleted("");
        String out = printed();
        assertTrue(out, out.startsWith("Лицевой счет: ЛС-42\n"));
        // The act number is the point id, and the act is dated today.
        assertTrue(out, out.contains("Акт выполненных работ №7 от " + date(0, 0)));
        assertTrue(out, out.contains("Иванов Иван Петрович, именуемый(ая)"));
        assertTrue(out, out.contains("адресу:\nул. Ленина, 1\n"));
        assertTrue(out, out.contains("место установки: СГМН-1\n2.2.Заводской номер СИ: A111\n2.3.Показания ПУ: 00123\n2.4.Результат поверки: годен\n2.5.Дата следующей поверки: "
                + date(8, -1) + "\n2.6.Стоимость поверки 1500 руб."));
        // The signature lines end with the settings username and the contact's short name.
        assertTrue(out, out.contains("/ Петров П. П.\n") && out.contains("/ Иванов И. П.\n"));
    }

    @Test
    public void printSealingStoresTheReasonAndPrintsTheApplicationWithThePassportJustEntered() throws Exception {
        PointInfoActivity activity = point();
        // Only the passport number is changed, so the series, issuer and year still come from the
        // seeded data.
        activity.findViewById(R.id.tvPasport).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ePasport_number)).setText("654321");
        ok(dialog);
        // printSealing first opens a dialog with spinnerSealingOrder; printing starts only after
        // OK.
        activity.printSealing("");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerSealingOrder)).setSelection(2);
        ok(dialog);
        assertEquals("Нарушение пломбы", new JSONObject(pointData()).getString("sealing_reason"));
        String out = printed();
        assertTrue(out, out.contains("от Иванов Иван Петрович\nпаспорт 654321/4510 выдан ОВД в 2010 г.\nадрес ул. Ленина, 1\nтелефон +79990001122\nэлектронная почта iv@example.ru\n"));
        assertTrue(out, out.contains("ЗАЯВЛЕНИЕ № 7\n"));
        assertTrue(out, out.contains("прибор учета газа №A111, установленный в принадлежащем мне домовладении, расположенном по адресу: ул. Ленина, 1 в связи с Нарушение пломбы."));
        assertTrue(out, out.contains("/ Петров П. П.\n"));
    }

    @Test
    public void printActSealingStoresTheSwitchesAndPrintsRemovedAndInstalledMeters() throws Exception {
        // A second meter with its own readings and seals. The expected text lists the first meter
        // as removed with its removed seal, and the second as installed with its set seal.
        meter("m2", "ВК-G4", "B222", 10, "0", "00007", "П-2", "Н-2");
        point().printActSealing("");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((Switch) dialog.findViewById(R.id.switchLackOfInterventions)).setChecked(true);
        ok(dialog);
        JSONObject data = new JSONObject(pointData());
        assertTrue(data.getBoolean("lack_of_interventions"));
        assertEquals(false, data.getBoolean("safety_of_seals"));
        // The seeded passport number is still present, so the switch values are merged into the
        // existing data JSON rather than replacing it.
        assertEquals("123456", data.getString("pasport_number"));
        String out = printed();
        assertTrue(out, out.contains("по адресу:\nул. Ленина, 1\nФ.И.О. абонента: Иванов Иван Петрович\nЛицевой счет абонента: ЛС-42\n"));
        assertTrue(out, out.contains("газа - Да\n2.Сохранность пломб на демонтируемом приборе учёта газа - Нет\n"));
        // Both meters expect today plus ten years although their periods are 8 and 10, so this
        // act's next-check date does not use the period.
        String next = date(10, 0);
        assertTrue(out, out.contains("Снятие счётчика абонента\nМарка счётчика - СГМН-1\nГод выпуска счётчика - 2015\nЗаводской номер счётчика - A111\n"
                + "Дата очередной поверки счётчика - " + next + "\nПоказания счётчика - 00123\nНомер пломбы (на месте присоединения прибора учёта газа к газопроводу) - П-1\n"));
        assertTrue(out, out.contains("Установка счётчика абонента\nМарка счётчика - ВК-G4\nГод выпуска счётчика - 2015\nЗаводской номер счётчика - B222\n"
                + "Дата очередной поверки счётчика - " + next + "\nПоказания счётчика - 00007\nНомер пломбы (на месте присоединения прибора учёта газа к газопроводу) - Н-2\n"));
        // The special notes line prints the point's comment column.
        assertTrue(out, out.contains("Особые отметки: Собака\n") && out.contains("/ Иванов И. П.\n") && out.contains("/ Петров П. П.\n"));
    }

    @Test
    public void printActivityShowsTheActAndPrintsTheReceipt() throws Exception {
        // PrintActivity needs no extras: the act field holds the content loaded into webView, and
        // miPrint sends a separate receipt text.
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class).setup().get();
        assertEquals(activity.act, shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPrint)));
        String out = printed();
        assertTrue(out, out.startsWith("Общество с ограниченной ответственностью\n«Образцовая метрологическая служба» (ООО «ОМС»)\n"));
        // Receipt lines are padded to widths of 10, 15 and 5 characters, and the check rebuilds
        // one line with the same format.
        assertTrue(out, out.contains("АКТ №00001") && out.contains(String.format("%-10s %-15s %-5s\n", "Банан", "50.00", "5")));
    }

    @Test
    public void bluetoothOffShowsTheToastAndSendsNothing() throws Exception {
        // With the adapter disabled, all three entry points must stop before the socket: the forms
        // dialog shows a toast, and nothing is written or flushed.
        shadowOf(adapter).setEnabled(false);
        ContentValues cv = new ContentValues();
        cv.put("id", 1); cv.put("name", "Квитанция"); cv.put("data", "Квитанция {{адрес}}");
        db.insert("printedforms", null, cv);
        PointInfoActivity activity = point();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPrintedForms));
        ok((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Bluetooth выключен!", ShadowToast.getTextOfLatestToast());
        activity.printActCompleted("");
        Robolectric.buildActivity(PrintActivity.class).setup().get().onOptionsItemSelected(new RoboMenuItem(R.id.miPrint));
        assertFalse(flushed.await(300, TimeUnit.MILLISECONDS));
        assertEquals(0, sent.size());
    }

    @Test
    public void anUnnamedPairedDeviceIsPassedOver() throws Exception {
        // The bonded set from setUp holds only the printer.
        BluetoothDevice printer = adapter.getBondedDevices().iterator().next();
        BluetoothDevice unnamed = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        // LinkedHashSet keeps the unnamed device first, so the lookup must skip it to reach the
        // printer.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(unnamed, printer)));
        Robolectric.buildActivity(PrintActivity.class).setup().get().onOptionsItemSelected(new RoboMenuItem(R.id.miPrint));
        assertTrue(printed().contains("АКТ №00001"));
    }

    @Test
    public void withoutTheConnectPermissionPrintingAsksForIt() throws Exception {
        // Denying after setUp's grant means both activities find the permission missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        print.onOptionsItemSelected(new RoboMenuItem(R.id.miPrint));
        // Each activity requests BLUETOOTH_CONNECT itself, and neither sends anything.
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(print).getLastRequestedPermission().requestedPermissions[0]);
        PointInfoActivity activity = point();
        activity.printActCompleted("");
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(flushed.await(300, TimeUnit.MILLISECONDS));
    }
}
