/*
 * Builds a multipart/form-data request body on a caller's DataOutputStream, and reads a reply back
 * as text. A caller writes any text parts with writeStringParams, then any file parts with
 * writeFileParams, and must finish with paramsEnd. Each part opens with "--" plus BOUNDARY, so the
 * delimiter line on the wire is "----my_boundary--". readString stands apart: it reads a reply
 * stream to its end, closes it and decodes it as UTF-8.
 */
package asia.com.trailer.utils.uploadPicUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 写 multipart/form-data 请求体. 分隔符须与请求头 Content-Type 中的 boundary=--my_boundary-- 一致.
 */
public class NetUtil {

    private static final String BOUNDARY = "--my_boundary--";
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";

    /**
     * 写文本参数
     */
    public static void writeStringParams(Map<String, String> textParams, DataOutputStream ds) throws IOException {
        for (Map.Entry<String, String> entry : textParams.entrySet()) {
            ds.writeBytes(PREFIX + BOUNDARY + LINE_END);
            // Keys go through writeBytes, which keeps only the low byte of each char, so part
            // names must be ASCII. Values and file names are written as UTF-8 bytes instead.
            ds.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
            ds.writeBytes(LINE_END);
            ds.write(entry.getValue().getBytes("UTF-8"));
            ds.writeBytes(LINE_END);
        }
    }

    /**
     * 写文件参数
     */
    public static void writeFileParams(Map<String, File> fileParams, DataOutputStream ds) throws IOException {
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            File file = entry.getValue();
            ds.writeBytes(PREFIX + BOUNDARY + LINE_END);
            ds.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"");
            ds.write(file.getName().getBytes("UTF-8"));
            ds.writeBytes("\"" + LINE_END);
            ds.writeBytes("Content-Type: application/octet-stream" + LINE_END);
            ds.writeBytes(LINE_END);
            // The file is copied in 4096-byte chunks, so the whole file is never held in memory.
            // The part's trailing CRLF comes after the last chunk.
            FileInputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                ds.write(buffer, 0, len);
            }
            in.close();
            ds.writeBytes(LINE_END);
        }
    }

    /**
     * 写结束分隔符
     */
    public static void paramsEnd(DataOutputStream ds) throws IOException {
        // The closing delimiter is the opening one plus a trailing "--". Without it the server
        // cannot tell that the last part has ended, and the flush pushes out anything still
        // buffered.
        ds.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
        ds.flush();
    }

    /**
     * 读出回复内容 (UTF-8)
     */
    public static String readString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        is.close();
        // Decoding happens once, over all the collected bytes, so a multi-byte character split
        // across two reads still decodes whole.
        return out.toString("UTF-8");
    }
}
