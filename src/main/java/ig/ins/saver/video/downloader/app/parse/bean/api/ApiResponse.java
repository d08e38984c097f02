/*
 * Top-level reply holder: an error code and message, a data type string and an ApiData payload,
 * plus four type-name constants.
 */
package ig.ins.saver.video.downloader.app.parse.bean.api;

import androidx.annotation.Keep;

import g4.b_2;

@Keep
public class ApiResponse {

    /**
     * Constants only; nothing in this class compares dataType against them.
     */
    public static final String TYPE_POST = "post";
    public static final String TYPE_REEL = "reel";
    public static final String TYPE_IGTV = "igtv";
    public static final String TYPE_STORY = "story";

    @b_2(name = "err_msg")
    private String errMsg;

    /**
     * Boxed, so it is null when never set, and callers must null-check it before unboxing.
     */
    @b_2(name = "err_code")
    private Integer errCode;

    @b_2(name = "data")
    private ApiData data;

    @b_2(name = "data_type")
    private String dataType;

    /**
     * Explicit no-argument constructor; all fields start null.
     */
    public ApiResponse() {
    }

    public ApiData getData() {
        return this.data;
    }

    public String getDataType() {
        return this.dataType;
    }

    public Integer getErrCode() {
        return this.errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setData(ApiData apiData) {
        this.data = apiData;
    }

    public void setDataType(String str) {
        this.dataType = str;
    }

    public void setErrCode(Integer num) {
        this.errCode = num;
    }

    public void setErrMsg(String str) {
        this.errMsg = str;
    }
}
