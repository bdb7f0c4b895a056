/*
 * Reply whose transData stays a raw JsonElement, so callers choose the bean type, for example with
 * JsonUtil.transJsonToObject.
 */
package asia.com.trailer.injector.network;

import com.google.gson.JsonElement;

/**
 * 后台回复: transData 为一个对象, 其 toString() 即该对象的 JSON (空对象为 "null").
 */
public class TransMsgBean {
    private int status;
    private JsonElement transData;

    public int getStatus() {
        return status;
    }

    public JsonElement getTransData() {
        return transData;
    }
}
