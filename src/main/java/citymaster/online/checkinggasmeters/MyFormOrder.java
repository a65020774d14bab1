/*
 * Holds one saved form entry: its guid, returned by getId, a display name and the id of the form
 * it fills; toString returns the name, which list adapters show.
 */
package citymaster.online.checkinggasmeters;

public class MyFormOrder {
    private String guid;
    private String name;
    private int myformId;

    public MyFormOrder(String guid, String name, int myformId) {
        this.guid = guid;
        this.name = name;
        this.myformId = myformId;
    }

    public String getId() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getMyformId(){
        return  myformId;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
