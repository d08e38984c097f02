/*
 * Maps five-digit mobile operator codes to carrier display names, with several codes sharing one
 * name. Looking up an unlisted code returns null, as with any HashMap.
 */
package app.core;

import java.util.HashMap;

/*=app.core.CarrierNames=*/
public final class CarrierNames extends HashMap<String, String> {
    public CarrierNames() {
        put("46000", "中国移动");
        put("46002", "中国移动");
        put("46007", "中国移动");
        put("46008", "中国移动");
        put("46001", "中国联通");
        put("46006", "中国联通");
        put("46009", "中国联通");
        put("46003", "中国电信");
        put("46005", "中国电信");
        put("46011", "中国电信");
        put("46004", "中国卫通");
        put("46020", "中国铁通");
    }
}
