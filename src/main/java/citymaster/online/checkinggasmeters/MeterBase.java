/*
 * Plain record pairing an external id with a registration number and meter type; only the id has a
 * getter.
 */
package citymaster.online.checkinggasmeters;

public class MeterBase {
    public int ExternalID;
    public String RegNumber;
    public String meterType;

    public MeterBase(int ExternalID, String RegNumber, String meterType){
        this.ExternalID = ExternalID;
        this.RegNumber = RegNumber;
        this.meterType = meterType;
    }

    public int getExternalId() {
        return ExternalID;
    }

};
