/*
 * Reply whose transData stays a raw JsonElement, so callers choose the element type, for example
 * with JsonUtil.transJsonToList.
 */
package asia.com.trailer.injector.network;

import com.google.gson.JsonElement;

/**
 * 后台回复: transData 为一个数组, 其 toString() 即该数组的 JSON.
 */
public class TransMsgArray {
    private int status;
    private JsonElement transData;

    public int getStatus() {
        return status;
    }

    public JsonElement getTransData() {
        return transData;
    }
}
