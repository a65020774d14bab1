package citymaster.online.checkinggasmeters;

/**
 * One choice of a single-choice dialog: a row id and the name that the list shows.
 */
public class ItemModel {

    private int id;
    private String name;

    public ItemModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
