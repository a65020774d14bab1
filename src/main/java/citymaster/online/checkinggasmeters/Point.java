/*
 * Holds one point as public fields that PointAdapter reads: status picks the row icon, and sended
 * equal to 1 shows the sent mark.
 */
package citymaster.online.checkinggasmeters;

public class Point {

  public int id;
  public String name;
  public double LT;
  public double LN;
  public String street;
  public String comment;
  public String status;
  public String point_comment;
  public String contact_person;
  public String phone;
  public int sum;
  public String job_time;
  public int sended;
  public String new_contact;
  public String data;
  public String lk;
  public String act_path;
  public int service;
  public int shipping_time;

  /**
   * The parameter order differs from the field order: shipping_time comes sixth, right after
   * street, and act_path and service come before data and lk, so callers must pass arguments in
   * exactly this order.
   */
  public Point(int id, String name, double LT, double LN, String street, int shipping_time, String comment, String status, String point_comment, String contact_person, String phone, int sum, String job_time, int sended, String new_contact, String act_path, int service, String data, String lk) {
    this.id = id;
    this.name = name;
    this.LT = LT;
    this.LN = LN;
    this.street = street;
    this.shipping_time= shipping_time;
    this.comment = comment;
    this.status = status;
    this.point_comment = point_comment;
    this.contact_person = contact_person;
    this.phone = phone;
    this.sum = sum;
    this.job_time = job_time;
    this.sended = sended;
    this.new_contact = new_contact;
    this.act_path = act_path;
    this.service = service;
    this.data = data;
    this.lk = lk;
  }

}
