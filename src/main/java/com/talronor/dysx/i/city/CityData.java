/*
 * Builds three fixed lookup tables of city data in the static initializer, which runs once when
 * the class is first initialized. imageUrls maps a combined key (city name, a middle dot, then a
 * place description) to an image address. baikeUrls and iconResIds are keyed by the bare city name
 * alone. All three tables list the same 55 cities, so splitting an image key at the middle dot and
 * taking the part before it gives the key for the matching reference page and icon. Nothing in
 * this class clears, replaces or re-reads the maps after loading.
 */
package com.talronor.dysx.i.city;

import com.talronor.dysx.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and declares no methods, so every value is reached through the class
 * name and one copy of each map is shared by all code in the process.
 */
public class CityData {
    /**
     * A static final String set from a literal is a compile-time constant, so the compiler copies
     * its value into every class that references it. Changing it means rebuilding those classes as
     * well, not just this one. Nothing inside this class reads it.
     */
    public static final String appKey = "YOUR_APP_KEY";
    /**
     * Paired with appKey and inlined into referencing classes in the same way. Nothing inside this
     * class reads it either.
     */
    public static final String appSecret = "YOUR_APP_SECRET";
    /**
     * Public, so outside code reaches this map directly. Its keys carry both city and place, so a
     * lookup by bare city name returns null here. As a HashMap, its iteration order follows key
     * hashes, not the order of the put calls below, so any list built by iterating it will not
     * match the order written here.
     */
    public static final Map<String, String> imageUrls = new HashMap<>();
    /**
     * Keyed by bare city name, with a reference page address as each value. get returns null for
     * any name not listed, and that includes a full image key passed with its place part still
     * attached.
     */
    private static final Map<String, String> baikeUrls = new HashMap<>();
    /**
     * Maps bare city names to Android drawable resource ids, boxed as Integer. A city that is not
     * listed gives null, and unboxing that null into an int throws NullPointerException, so any
     * caller that unboxes has to handle the absent case.
     */
    private static final Map<String, Integer> iconResIds = new HashMap<>();
    static {
        // 初始化imageUrls
        imageUrls.put("北京·天坛公园", "https://cdn.moji002.com/images/simgs/2018/02/21/15191771460.17926300.1747_ios.jpg");
        imageUrls.put("上海·佘山国家森林公园", "https://cdn.moji002.com/images/simgs/2017/05/05/14939603340.47043800.1831_ios.jpg");
        imageUrls.put("天津·津南区二道闸河畔", "https://cdn.moji002.com/images/simgs/2017/03/12/14892749590.56121900.1154_ios.jpg");
        // Lookups need the whole key to match exactly, place description included. Shortening or
        // retyping any character of the place part makes get return null.
        imageUrls.put("重庆·万州区玉龙路51号靠近陈家坝街道社区卫生服务中心", "https://cdn.moji002.com/images/simgs/2017/09/21/15060078520.63016600.1676_android.jpg");
        imageUrls.put("广州·白云区国航大厦", "https://cdn.moji002.com/images/simgs/2019/05/27/15589388200.50517400.1413_android_1558938816507.jpg");
        imageUrls.put("哈尔滨·通河县妇幼保健院", "https://cdn.moji002.com/images/simgs/2017/08/29/15040075580.02622200.1561_android.jpg");
        imageUrls.put("香港·香港岛", "https://cdn.moji002.com/images/simgs/2017/10/07/15073434910.89057700.1054_ios.jpg");
        imageUrls.put("西安·长安区新韦斗路靠近鹊桥", "https://cdn.moji002.com/images/simgs/2019/10/05/15702630530.38314000.1869_android.jpg");
        imageUrls.put("台北·台北市", "https://cdn.moji002.com/images/simgs/2017/10/06/15072274570.44888200.1397_ios.jpg");
        imageUrls.put("乌鲁木齐·沙依巴克区宝塔路靠近雪莲社区", "https://cdn.moji002.com/images/simgs/2016/05/22/14639023230.24808500.1513_android.jpg");
        imageUrls.put("济南·历下区鹊华路靠近明湖美术馆", "https://cdn.moji002.com/images/simgs/2017/10/05/15071897650.77993100.1901_android.jpg");
        imageUrls.put("长春·朝阳区立信街靠近中国农业银行", "https://cdn.moji002.com/images/simgs/2017/10/08/15074238440.24358700.1020_android_1507424539325.jpg");
        imageUrls.put("武汉·汉阳区鹦鹉大道11号", "https://cdn.moji002.com/images/simgs/2019/10/20/15715799790.78332200.1432_ios.jpg");
        imageUrls.put("包头·青山区幸福南路靠近幸福南路小学", "https://cdn.moji002.com/images/simgs/2017/10/06/15072943260.07250100.1923_android_1507294323759.jpg");
        imageUrls.put("成都·新都区新都镇桑园二巷7号", "https://cdn.moji002.com/images/simgs/2017/10/05/15072018990.56762500.1846_android.jpg");
        imageUrls.put("贵阳·乌当区创新社区服务中心公馆路1号泉天下", "https://cdn.moji002.com/images/simgs/2019/11/10/15733879320.84536100.1515_android_1573387927833.jpg");
        imageUrls.put("福州·晋安区官前路靠近金源幼儿园", "https://cdn.moji002.com/images/simgs/2017/10/07/15073692590.84715600.1652_android.jpg");
        imageUrls.put("桂林·平乐县靠近崇山脚", "https://cdn.moji002.com/images/simgs/2019/11/06/15730317070.15898800.1552_android_1573031705200.jpg");
        imageUrls.put("南宁·城区南宁滨江广场", "https://cdn.moji002.com/images/simgs/2019/04/10/15549081620.09753100.1017_android_1554908112056.jpg");
        imageUrls.put("扬州·邗江区扬子津街道扬子江中路135号", "https://cdn.moji002.com/images/simgs/2017/10/08/15074499170.02347400.1187_android.jpg");
        imageUrls.put("洛阳·孟津县朝阳镇洛阳锐安数控机床有限公司", "https://cdn.moji002.com/images/simgs/2019/05/09/15573579000.16704900.1688_android.jpg");
        imageUrls.put("岳阳·君山区柳林洲镇君山公园", "https://cdn.moji002.com/images/simgs/2017/10/06/15072379000.70414400.1680_android.jpg");
        imageUrls.put("张家口·张北县油篓沟乡草原天路", "https://cdn.moji002.com/images/simgs/2019/10/04/15701518350.09730300.1496_android_1570151833128.jpg");
        imageUrls.put("漳州·东山县城埯路靠近漳州市达罐食品有限公司", "https://cdn.moji002.com/images/simgs/2017/10/07/15073654230.85145600.1273_android.jpg");
        imageUrls.put("泉州·丰泽区温陵北路631号", "https://cdn.moji002.com/images/simgs/2017/10/05/15072105570.81154400.1251_ios.jpg");
        imageUrls.put("青岛·市北区桦川路靠近崇安苑", "https://cdn.moji002.com/images/simgs/2019/11/07/15731289630.03438000.1734_android_1573128961447.jpg");
        imageUrls.put("厦门·思明区西林东路靠近厦门市金鸡亭幼儿园", "https://cdn.moji002.com/images/simgs/2019/07/22/15637564570.29869100.1373_android_1563756455776.jpg");
        // Digits in the place part are ordinary characters of the key and must match exactly too.
        imageUrls.put("安阳·林州市015乡道", "https://cdn.moji002.com/images/simgs/2019/09/19/15688611620.24029500.1253_ios.jpg");
        imageUrls.put("鹤壁·山城区石林镇店庄村", "https://cdn.moji002.com/images/simgs/2017/10/05/15071590680.72289100.1100_android.jpg");
        // Here the city part and the place part are the same text; splitting at the middle dot
        // still yields a single city name that exists in the other two maps.
        imageUrls.put("台东·台东", "https://cdn.moji002.com/images/simgs/2016/05/29/14644771150.59013000.1232_android.jpg");
        imageUrls.put("桃园·永安漁港", "https://cdn.moji002.com/images/simgs/2015/07/26/14378826960.59445000.1442_android.jpg");
        imageUrls.put("南昌·西湖区桃花镇沿江南大道", "https://cdn.moji002.com/images/simgs/2019/07/10/15627578940.02999500.1001_android.jpg");
        imageUrls.put("镇江·丹徒区辛丰镇镇江市丹徒区新联电子保温材料厂", "https://cdn.moji002.com/images/simgs/2019/09/06/15677609450.04913400.1336_android.jpg");
        imageUrls.put("高雄·左营", "https://cdn.moji002.com/images/simgs/2017/01/28/14855866280.69387400.1299_android.jpg");
        imageUrls.put("伊春·伊春区新兴西大街靠近伊春市档案馆", "https://cdn.moji002.com/images/simgs/2019/10/29/15723029820.39394100.1470_android.jpg");
        imageUrls.put("乐山·市中区大佛街道乐山大佛放生池", "https://cdn.moji002.com/images/simgs/2019/07/09/15626235610.33085500.1180_android_1562623555599.jpg");
        imageUrls.put("九江·濂溪区九湖路靠近博爱幼儿园", "https://cdn.moji002.com/images/simgs/2019/08/29/15670410040.15976100.1568_android.jpg");
        imageUrls.put("格尔木·109国道", "https://cdn.moji002.com/images/simgs/2018/09/07/15362896950.34534300.1889_android.jpg");
        imageUrls.put("东川·红土地镇花秧段", "https://cdn.moji002.com/images/simgs/2018/05/09/15258722670.10149900.1995_android_1525872263154.jpg");
        imageUrls.put("东莞·金曲路靠近金鳌洲主题公园", "https://cdn.moji002.com/images/simgs/2019/10/11/15707999220.55821200.1165_android_1570799919115.jpg");
        imageUrls.put("株洲·湖南醴陵经济开发区大坝上", "https://cdn.moji002.com/images/simgs/2018/01/23/15167156950.27397500.1781_android_1516715691749.jpg");
        imageUrls.put("阜新·阜新蒙古族自治县朱苍线靠近上等皋村", "https://cdn.moji002.com/images/simgs/2019/06/24/15613697120.35480800.1707_android_1561369711202.jpg");
        // The parentheses are part of the key string itself, so a lookup must include them exactly
        // as written. The same holds for the other keys below that contain parentheses.
        imageUrls.put("深圳·盐田区S30(惠深沿海高速)", "https://cdn.moji002.com/images/simgs/2019/10/31/15724836740.80002400.1496_android_camera.jpg");
        imageUrls.put("温州·瑞安市罗阳大道816号靠近中国农业银行(瑞安市支行)", "https://cdn.moji002.com/images/simgs/2017/10/20/15084704200.71491000.1667_android.jpg");
        imageUrls.put("肇庆·广宁县350省道靠近双降村", "https://cdn.moji002.com/images/simgs/2017/12/09/15127754360.22182300.1331_android.jpg");
        imageUrls.put("沈阳·于洪区造化街道沈北西路", "https://cdn.moji002.com/images/simgs/2019/11/12/15735586460.92816100.1118_android_1573558643713.jpg");
        imageUrls.put("昆明·五华区云冶路靠近中国信合", "https://cdn.moji002.com/images/simgs/2019/06/20/15609716640.01493700.1252_android.jpg");
        imageUrls.put("兰州·城关区渭源路靠近中国工商银行(兰州开发区支行)", "https://cdn.moji002.com/images/simgs/2017/10/08/15074215530.16339900.1771_android_1507421550149.jpg");
        imageUrls.put("南京·江宁区嘉业路4199号靠近南京景致金属实业有限公司", "https://cdn.moji002.com/images/simgs/2019/09/06/15677595450.43316200.1270_android_1567759540657.jpg");
        imageUrls.put("大同·城区棋盘街", "https://cdn.moji002.com/images/simgs/2017/10/02/15069303360.12261900.1951_android_camera.jpg");
        imageUrls.put("盘锦·大洼区辽滨汇洲热力有限公司(庆誉路)", "https://cdn.moji002.com/images/simgs/2019/05/04/15569183170.61444600.1090_ios.jpg");
        imageUrls.put("湖州·南浔区南浔镇宝善街91号", "https://cdn.moji002.com/images/simgs/2019/10/11/15707729430.81601200.1197_android.jpg");
        imageUrls.put("本溪·明山区张家街1-33号靠近英才幼儿园(育龙路)", "https://cdn.moji002.com/images/simgs/2019/05/10/15574744690.87017600.1616_android.jpg");
        imageUrls.put("汕头·南澳县深澳镇狮头林场南澳岛生态旅游区", "https://cdn.moji002.com/images/simgs/2017/10/08/15074775620.24546600.1427_android.jpg");
        // Last image entry, bringing this block to 55 keys. Each city prefix appears in exactly
        // one key here, so from a city name there is at most one image key to find.
        imageUrls.put("荆州·江陵县荆监一级公路靠近莫家台", "https://cdn.moji002.com/images/simgs/2019/06/16/15606806380.00999600.1128_android.jpg");
        // 初始化baikeUrls
        baikeUrls.put("北京","https://www.baike.com/wikiid/1913302142687608895?source=search");
        baikeUrls.put("上海","https://www.baike.com/wikiid/1480630408331632431?source=search");
        baikeUrls.put("天津","https://www.baike.com/wikiid/7160544973715144707?source=search");
        baikeUrls.put("重庆","https://www.baike.com/wikiid/2971116106470538214?source=search");
        baikeUrls.put("广州","https://baike.baidu.com/item/%E6%9C%A8%E6%A3%89%E8%8A%B1/16040520");
        baikeUrls.put("哈尔滨","https://baike.baidu.com/item/%E7%B4%AB%E4%B8%81%E9%A6%99/1076778?fromModule=lemma_search-box");
        baikeUrls.put("香港","https://baike.baidu.com/item/%E7%BA%A2%E8%8A%B1%E7%BE%8A%E8%B9%84%E7%94%B2/3459839?fromtitle=%E7%B4%AB%E8%8D%86%E8%8A%B1&fromid=1656");
        baikeUrls.put("西安","https://baike.baidu.com/item/%E7%9F%B3%E6%A6%B4%E8%8A%B1/62898");
        baikeUrls.put("台北","https://baike.baidu.com/item/%E6%9D%9C%E9%B9%83/18876?fromtitle=%E6%9D%9C%E9%B9%83%E8%8A%B1&fromid=159279");
        baikeUrls.put("乌鲁木齐","https://baike.baidu.com/item/%E7%8E%AB%E7%91%B0/63206?fromtitle=%E7%8E%AB%E7%91%B0%E8%8A%B1&fromid=275439");
        baikeUrls.put("济南","https://baike.baidu.com/item/%E8%8D%B7%E8%8A%B1/158674");
        baikeUrls.put("长春","https://baike.baidu.com/item/%E5%90%9B%E5%AD%90%E5%85%B0%E8%8A%B1/2307242");
        baikeUrls.put("武汉","https://baike.baidu.com/item/%E6%A2%85/5615328?fromtitle=%E6%A2%85%E8%8A%B1&fromid=17439");
        baikeUrls.put("包头","https://baike.baidu.com/item/%E5%B0%8F%E4%B8%BD%E8%8A%B1?fromModule=lemma_search-box");
        baikeUrls.put("成都","https://baike.baidu.com/item/%E6%9C%A8%E8%8A%99%E8%93%89%E8%8A%B1/16040241");
        baikeUrls.put("贵阳","https://baike.baidu.com/item/%E5%85%B0%E8%8A%B1/15278221");
        baikeUrls.put("福州","https://baike.baidu.com/item/%E8%8C%89%E8%8E%89%E8%8A%B1/4951");
        baikeUrls.put("桂林","https://baike.baidu.com/item/%E6%A1%82%E8%8A%B1/157211");
        baikeUrls.put("南宁","https://baike.baidu.com/item/%E6%9C%B1%E6%A7%BF/3273044?fromtitle=%E6%89%B6%E6%A1%91%E8%8A%B1&fromid=1668743");
        baikeUrls.put("扬州","https://baike.baidu.com/item/%E7%90%BC%E8%8A%B1/763465");
        baikeUrls.put("洛阳","https://baike.baidu.com/item/%E7%89%A1%E4%B8%B9%E8%8A%B1?fromModule=lemma_search-box");
        baikeUrls.put("岳阳","https://baike.baidu.com/item/%E6%A0%80%E5%AD%90/82358?fromModule=lemma_search-box");
        baikeUrls.put("张家口","https://baike.baidu.com/item/%E5%A4%A7%E4%B8%BD%E8%8A%B1/200399");
        baikeUrls.put("漳州","https://baike.baidu.com/item/%E6%B0%B4%E4%BB%99/6410?fromtitle=%E6%B0%B4%E4%BB%99%E8%8A%B1&fromid=314845");
        baikeUrls.put("泉州","https://baike.baidu.com/item/%E5%88%BA%E6%A1%90%E8%8A%B1/2171888");
        baikeUrls.put("青岛","https://baike.baidu.com/item/%E7%8E%89%E8%8C%97%E8%8A%B1/1913142?fromModule=search-result_lemma");
        baikeUrls.put("厦门","https://baike.baidu.com/item/%E4%B8%89%E8%A7%92%E6%A2%85?fromModule=lemma_search-box");
        baikeUrls.put("安阳","https://baike.baidu.com/item/%E7%B4%AB%E8%96%87/17982?fromtitle=%E7%B4%AB%E8%96%87%E8%8A%B1&fromid=7711735");
        baikeUrls.put("鹤壁","https://baike.baidu.com/item/%E8%BF%8E%E6%98%A5%E8%8A%B1/2379");
        baikeUrls.put("台东","https://baike.baidu.com/item/%E8%9D%B4%E8%9D%B6%E5%85%B0/17262?fromtitle=%E8%9D%B4%E8%9D%B6%E5%85%B0%E8%8A%B1&fromid=12712898&fromModule=lemma_search-box");
        baikeUrls.put("桃园","https://baike.baidu.com/item/%E6%A1%83%E8%8A%B1/6172");
        baikeUrls.put("南昌","https://baike.baidu.com/item/%E9%87%91%E8%BE%B9%E7%91%9E%E9%A6%99?fromModule=lemma_search-box");
        baikeUrls.put("镇江","https://baike.baidu.com/item/%E8%9C%A1%E6%A2%85/839586?fromtitle=%E8%9C%A1%E6%A2%85%E8%8A%B1&fromid=967470");
        baikeUrls.put("高雄","https://baike.baidu.com/item/%E6%9C%B1%E6%A7%BF%E8%8A%B1/55657360");
        baikeUrls.put("伊春","https://baike.baidu.com/item/%E5%85%B4%E5%AE%89%E6%9D%9C%E9%B9%83/6433704?fromModule=search-result_lemma");
        baikeUrls.put("乐山","https://baike.baidu.com/item/%E6%B5%B7%E6%A3%A0%E8%8A%B1/969869");
        baikeUrls.put("九江","https://baike.baidu.com/item/%E4%BA%91%E9%94%A6%E6%9D%9C%E9%B9%83/1077634");
        baikeUrls.put("格尔木","https://baike.baidu.com/item/%E5%A4%9A%E6%9E%9D%E6%9F%BD%E6%9F%B3/7035561?fromtitle=%E7%BA%A2%E6%9F%B3&fromid=318384");
        baikeUrls.put("东川","https://baike.baidu.com/item/%E7%99%BD%E5%85%B0/7794389?fromtitle=%E7%99%BD%E5%85%B0%E8%8A%B1&fromid=39769");
        baikeUrls.put("东莞","https://baike.baidu.com/item/%E5%87%A4%E4%BB%99%E8%8A%B1/202225");
        baikeUrls.put("株洲","https://baike.baidu.com/item/%E7%BA%A2%E8%8A%B1%E6%AA%B5%E6%9C%A8?fromtitle=%E7%BA%A2%E7%BB%A7%E6%9C%A8&fromid=2860661&fromModule=lemma_search-box");
        baikeUrls.put("阜新","https://baike.baidu.com/item/%E9%BB%84%E5%88%BA%E7%8E%AB/1085369?fromModule=search-result_lemma");
        baikeUrls.put("深圳","https://baike.baidu.com/item/%E4%B8%89%E8%A7%92%E6%A2%85?fromtitle=%E5%8B%92%E6%9D%9C%E9%B9%83%E8%8A%B1&fromid=12578338&fromModule=lemma_search-box");
        baikeUrls.put("温州","https://baike.baidu.com/item/%E8%8C%B6%E8%8A%B1/315158");
        baikeUrls.put("肇庆","https://baike.baidu.com/item/%E8%8E%B2/2717141?fr=aladdin");
        baikeUrls.put("沈阳","https://baike.baidu.com/item/%E6%B2%B9%E6%9D%BE%E8%8A%B1?fromModule=lemma_search-box");
        baikeUrls.put("昆明","https://baike.baidu.com/item/%E8%8C%B6%E8%8A%B1/315158?fromModule=search-result_lemma");
        baikeUrls.put("兰州","https://baike.baidu.com/item/%E7%8E%AB%E7%91%B0/63206?fromtitle=%E7%8E%AB%E7%91%B0%E8%8A%B1&fromid=275439");
        baikeUrls.put("南京","https://baike.baidu.com/item/%E6%A2%85/5615328?fromtitle=%E6%A2%85%E8%8A%B1&fromid=17439");
        baikeUrls.put("大同","https://mp.weixin.qq.com/s?__biz=MzUzMzAyOTExMQ==&mid=2247537033&idx=3&sn=dff1005de8a5d4544ea5d46663bfc652&chksm=fbc04843cc32c0bd81a29b0a1357d693dee97c25cf2e5143d97bdf88561627f46f237cc8d065&scene=27");
        baikeUrls.put("盘锦","https://baike.baidu.com/item/%E9%B9%A4%E6%9C%9B%E5%85%B0/1012106?fromtitle=%E9%B9%A4%E6%9C%9B%E5%85%B0%E8%8A%B1&fromid=12620161&fromModule=lemma_search-box");
        baikeUrls.put("湖州","https://baike.baidu.com/item/%E7%99%BE%E5%90%88/7886?fromtitle=%E7%99%BE%E5%90%88%E8%8A%B1&fromid=7780");
        baikeUrls.put("本溪","https://baike.baidu.com/item/%E5%A4%A9%E5%A5%B3%E8%8A%B1?fromtitle=%E5%A4%A9%E5%A5%B3%E6%9C%A8%E5%85%B0%E8%8A%B1&fromid=5422031&fromModule=lemma_search-box");
        baikeUrls.put("汕头","https://baike.baidu.com/item/%E6%B4%8B%E9%87%91%E5%87%A4/3553984?fromtitle=%E9%87%91%E5%87%A4%E8%8A%B1&fromid=1084661");
        // Last reference entry, keeping this map at 55 keys to match imageUrls one for one.
        baikeUrls.put("荆州","https://baike.baidu.com/item/%E5%B9%BF%E7%8E%89%E5%85%B0/17031845?fr=ge_ala");
        // 初始化iconResIds
        iconResIds.put("北京", R.drawable.icon_beijing);
        iconResIds.put("上海", R.drawable.icon_shanghai);
        iconResIds.put("天津", R.drawable.icon_tianjin);
        iconResIds.put("重庆", R.drawable.icon_chongqing);
        iconResIds.put("广州", R.drawable.icon_guangzhou);
        iconResIds.put("哈尔滨", R.drawable.icon_haerbin);
        iconResIds.put("香港", R.drawable.icon_xianggang);
        iconResIds.put("西安", R.drawable.icon_xian);
        iconResIds.put("台北", R.drawable.icon_taibei);
        iconResIds.put("乌鲁木齐", R.drawable.icon_wulumuqi);
        iconResIds.put("济南", R.drawable.icon_jinan);
        iconResIds.put("长春", R.drawable.icon_changchun);
        iconResIds.put("武汉", R.drawable.icon_wuhan);
        iconResIds.put("包头", R.drawable.icon_baotou);
        iconResIds.put("成都", R.drawable.icon_chengdu);
        iconResIds.put("贵阳", R.drawable.icon_guiyang);
        iconResIds.put("福州", R.drawable.icon_fuzhou);
        iconResIds.put("桂林", R.drawable.icon_guilin);
        iconResIds.put("南宁", R.drawable.icon_nanning);
        iconResIds.put("扬州", R.drawable.icon_yangzhou);
        iconResIds.put("洛阳", R.drawable.icon_luoyang);
        iconResIds.put("岳阳", R.drawable.icon_yueyang);
        iconResIds.put("张家口", R.drawable.icon_zhangjiakou);
        iconResIds.put("漳州", R.drawable.icon_zhangzhou);
        iconResIds.put("泉州", R.drawable.icon_quanzhou);
        iconResIds.put("青岛", R.drawable.icon_qingdao);
        iconResIds.put("厦门", R.drawable.icon_xiamen);
        iconResIds.put("安阳", R.drawable.icon_anyang);
        iconResIds.put("鹤壁", R.drawable.icon_hebi);
        iconResIds.put("台东", R.drawable.icon_taidong);
        iconResIds.put("桃园", R.drawable.icon_taoyuan);
        iconResIds.put("南昌", R.drawable.icon_nanchang);
        iconResIds.put("镇江", R.drawable.icon_zhenjiang);
        iconResIds.put("高雄", R.drawable.icon_gaoxiong);
        iconResIds.put("伊春", R.drawable.icon_yichun);
        iconResIds.put("乐山", R.drawable.icon_leshan);
        iconResIds.put("九江", R.drawable.icon_jiujiang);
        iconResIds.put("格尔木", R.drawable.icon_geermu);
        iconResIds.put("东川", R.drawable.icon_dongchuan);
        iconResIds.put("东莞", R.drawable.icon_dongguan);
        iconResIds.put("株洲", R.drawable.icon_zhuzhou);
        // The resource name is used as the build generated it. Only the city key on the left is
        // matched against the image key prefix, never the resource name.
        iconResIds.put("阜新", R.drawable.icon_buxin);
        iconResIds.put("深圳", R.drawable.icon_shenzhen);
        iconResIds.put("温州", R.drawable.icon_wenzhou);
        iconResIds.put("肇庆", R.drawable.icon_zhaoqing);
        iconResIds.put("沈阳", R.drawable.icon_shenyang);
        iconResIds.put("昆明", R.drawable.icon_kunming);
        iconResIds.put("兰州", R.drawable.icon_lanzhou);
        iconResIds.put("南京", R.drawable.icon_nanjing);
        iconResIds.put("大同", R.drawable.icon_datong);
        iconResIds.put("盘锦", R.drawable.icon_panjin);
        iconResIds.put("湖州", R.drawable.icon_huzhou);
        iconResIds.put("本溪", R.drawable.icon_benxi);
        iconResIds.put("汕头", R.drawable.icon_shantou);
        // Last icon entry. Class initialization finishes when this block ends, and the JVM makes
        // any other thread touching the class wait until then, so no caller sees a partly filled
        // map during loading.
        iconResIds.put("荆州", R.drawable.icon_jinzhou);
    }
}
