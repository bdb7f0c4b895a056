/*
 * Non-serializable event holding one address string, given at construction and replaceable through
 * setMyAddress.
 */
package asia.com.trailer.bean;

public class RxEventUpdateAddress {

    private String myAddress;

    public RxEventUpdateAddress(String myAddress){
        this.myAddress=myAddress;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }
}
