/*
 * Mutable holder pairing a post's user profile and client string with its list of media nodes;
 * @Keep protects it from code shrinking.
 */
package ig.ins.saver.video.downloader.app.parse.bean;

import OO11oO1o.o101OI1i_2;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class InsPostData {

    public o101OI1i_2 basicInfo;

    public InsUserProfile userProfile;

    public String parseClient;

    public List<InsPostDataNode> nodes;
}
