/*
 * Part of the backend stand-in (see StubServer): the whole state, in memory. Accounts, shops and
 * their goods, promotions of a shop or goods item (PT_TYPE 1/2), posters made from templates
 * (EP_ID "kind-theme"), shares and what they earned, follows, the transaction log, the picture
 * library and the texts. A few merchants are seeded so that the home ranking and the poster
 * market have something in them; everything a user does changes this state.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Store {

    public static class User {
        public String id, account, password, token = "", name = "", realName = "", zhifubao = "", pic = "";
        public int vip;
        public double balance;
        public String shopId = "";
        public long saveTime;
        public String inviterId = "";
    }

    public static class ShopType {
        public String id, name;
        public int order;
    }

    public static class Shop {
        public String id, userId, name = "", pic = "", banner = "", qrcode = "", notice = "", addr = "", typeId = "", tel = "", qq = "";
        public long saveTime;
    }

    public static class OnlineLink {
        public String id, shopId, platform = "", name = "", addr = "";
    }

    public static class GoodsType {
        public String id, shopId, name = "", order = "0";
    }

    public static class Goods {
        public String id, shopId, typeId, name = "", summary = "", price = "", disPrice = "", url = "", hot = "1", sts = "0", unit = "";
        public long saveTime;
    }

    /** A paid promotion of a shop (type 1, key = shop id) or of a goods item (type 2, key = goods id). */
    public static class Promotion {
        public String id, userId, key;
        public int type, sts = 2;
        public double cost, costUse;
        public long saveTime;
    }

    /** A poster made from a template: 1 draft, 2 published and sharing, 5 ended. */
    public static class Poster {
        public String id, userId, epId;
        public int sts = 1;
        public Map<String, String> fields = new LinkedHashMap<>();
        public String title = "", text = "", trade = "", people = "", sharePic = "", epPic = "", ownShareId = "";
        public double cost, otherMoney;
        public int good, bad;
        public long saveTime;

        /** 1 shop, 2 single goods, 3 discount, 4 full reduction: the part of EP_ID before "-". */
        public int kind() {
            return Integer.parseInt(epId.substring(0, epId.indexOf('-')));
        }
    }

    /** A share id from getUUID, and what was shared under it. */
    public static class Share {
        public String id, userId, ptId = "";
        /** shares per platform, by SHARE_TYPE: 1 QQ, 2 QZone, 3 Moments, 4 WeChat */
        public int[] counts = new int[5];
        public double money;
        public long saveTime;

        public int total() {
            return counts[1] + counts[2] + counts[3] + counts[4];
        }
    }

    public static class Follow {
        public String id, userId, shopId;
    }

    /** PAY_INFO: 1 充值, 2 提现, 3 会员充值, 4 推广消费, 5 推广赚钱, 6 邀请注册 */
    public static class TranLog {
        public String id, userId, payInfo;
        public double fee;
        public long saveTime;
    }

    /** A picture of the library (option SHOP_BANNER_PIC, SHOP_PIC, ...) or a text (option DOC). */
    public static class DataRecord {
        public String id, userId, option, url = "", msg = "";
        public long saveTime;
    }

    public static class Template {
        public String epId, name, pic;
        public int kind, useCount;
    }

    /** What a share earns its sharer, at most what the promotion has left. */
    public static final double SHARE_REWARD = 1.0;

    public final StubServer server;
    public final List<User> users = new ArrayList<>();
    public final List<ShopType> shopTypes = new ArrayList<>();
    public final List<String> banners = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<OnlineLink> links = new ArrayList<>();
    public final List<GoodsType> goodsTypes = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Promotion> promotions = new ArrayList<>();
    public final List<Poster> posters = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<TranLog> tranLogs = new ArrayList<>();
    public final List<DataRecord> data = new ArrayList<>();
    public final List<Template> templates = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    /** the last code sendCode gave out, by phone */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(StubServer server) {
        this.server = server;
        String[] types = {"美妆", "美食", "特产", "母婴", "电子", "服装", "珠宝", "日用", "图书", "其他"};
        for (int i = 0; i < types.length; i++) {
            ShopType t = new ShopType();
            t.id = String.valueOf(101 + i);
            t.name = types[i];
            t.order = i + 1;
            shopTypes.add(t);
        }
        String[] bannerColors = {"E3393C", "E8A100", "2F7BD8", "2E9E4A"};
        for (String c : bannerColors) {
            banners.add("seed-" + c + ".png");
        }
        String[] kinds = {"店铺推广", "单品推广", "折扣推广", "满减推广"};
        String[] themeColors = {"E3393C", "E8A100", "2F7BD8", "2E9E4A"};
        for (int k = 1; k <= 4; k++) {
            for (int t = 1; t <= 4; t++) {
                Template tp = new Template();
                tp.epId = k + "-" + t;
                tp.kind = k;
                tp.name = kinds[k - 1] + t;
                tp.pic = "seed-" + themeColors[t - 1] + ".png";
                templates.add(tp);
            }
        }
        seedMerchant("13900000001", "小美", "美美美妆店", "101", "口红", "59.00", "3A8DDE");
        seedMerchant("13900000002", "老王", "王记特产", "103", "山核桃", "35.00", "8E6C3A");
        seedMerchant("13900000003", "阿强", "强哥数码", "105", "蓝牙耳机", "129.00", "444444");
    }

    private void seedMerchant(String phone, String name, String shopName, String typeId, String goodsName,
                              String price, String color) {
        User u = addUser(phone, "123456");
        u.name = name;
        u.vip = 1;
        u.balance = 200;
        Shop s = new Shop();
        s.id = newId();
        s.userId = u.id;
        s.name = shopName;
        s.notice = shopName + "开业大酬宾";
        s.typeId = typeId;
        s.tel = phone;
        s.qq = "10000" + phone.substring(10);
        s.addr = "浙江省,杭州市";
        s.pic = "seed-" + color + ".png";
        s.banner = "seed-" + color + ".png";
        s.qrcode = "seed-000000.png";
        s.saveTime = now();
        shops.add(s);
        u.shopId = s.id;
        GoodsType gt = new GoodsType();
        gt.id = newId();
        gt.shopId = s.id;
        gt.name = "热卖";
        gt.order = "1";
        goodsTypes.add(gt);
        Goods g = new Goods();
        g.id = newId();
        g.shopId = s.id;
        g.typeId = gt.id;
        g.name = goodsName;
        g.summary = goodsName + "，好物推荐";
        g.price = price;
        g.disPrice = price;
        g.url = "seed-" + color + ".png";
        g.hot = "0";
        g.saveTime = now();
        goods.add(g);
        promote(u, 1, s.id, 50);
        promote(u, 2, g.id, 30);
        Poster p = new Poster();
        p.id = newId();
        p.userId = u.id;
        p.epId = "1-1";
        p.sts = 2;
        p.title = shopName + "海报";
        p.text = s.notice;
        p.trade = "美妆";
        p.people = "100";
        p.cost = 10;
        p.otherMoney = 10;
        p.sharePic = "seed-" + color + ".png";
        p.epPic = "seed-E3393C.png";
        p.saveTime = now();
        posters.add(p);
    }

    // ---- ids, times, pictures ----

    public String newId() {
        return String.valueOf(++nextId);
    }

    public String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The served URL of a stored picture name; "" stays "". */
    public String url(String picture) {
        return picture == null || picture.isEmpty() ? "" : server.picUrl(picture);
    }

    /** Stores an uploaded picture (Base64, as the app's AppUtils.getBitmapByte sends it); "" gives "". */
    public String savePicture(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return "";
        }
        String clean = base64.replaceAll("^data:image/[a-z]+;base64,", "").replaceAll("\\s", "");
        byte[] bytes = Base64.getDecoder().decode(clean);
        String name = "up" + newId() + ".jpg";
        pictures.put(name, bytes);
        return name;
    }

    /** The bytes of a stored picture; a seed-RRGGBB.png name is drawn as a plain block of that colour. */
    public byte[] picture(String name) {
        synchronized (this) {
            byte[] stored = pictures.get(name);
            if (stored != null || !name.matches("seed-[0-9A-Fa-f]{6}\\.png")) {
                return stored;
            }
        }
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(name.substring(5, 11), 16)).getRGB();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    // ---- users ----

    public User addUser(String account, String password) {
        User u = new User();
        u.id = newId();
        u.account = account;
        u.password = password;
        u.saveTime = now();
        users.add(u);
        return u;
    }

    public User byAccount(String account) {
        for (User u : users) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User byId(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public void log(User u, String payInfo, double fee) {
        TranLog t = new TranLog();
        t.id = newId();
        t.userId = u.id;
        t.payInfo = payInfo;
        t.fee = fee;
        t.saveTime = now();
        tranLogs.add(t);
    }

    // ---- shops and goods ----

    public Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Shop shopOf(User u) {
        return shop(u.shopId);
    }

    public ShopType shopType(String id) {
        for (ShopType t : shopTypes) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    // ---- promotions, posters, shares ----

    /** A paid promotion of a shop or goods item; the cost comes off the owner's balance. */
    public Promotion promote(User u, int type, String key, double cost) {
        Promotion p = new Promotion();
        p.id = newId();
        p.userId = u.id;
        p.type = type;
        p.key = key;
        p.cost = cost;
        p.saveTime = now();
        promotions.add(p);
        u.balance -= cost;
        log(u, "4", cost);
        return p;
    }

    public Promotion promotion(String id) {
        for (Promotion p : promotions) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public Poster poster(String id) {
        for (Poster p : posters) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public Share share(String id) {
        for (Share s : shares) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Share newShare(User u) {
        Share s = new Share();
        s.id = newToken();
        s.userId = u.id;
        s.saveTime = now();
        shares.add(s);
        return s;
    }

    /** Whether the user has shared the promotion or poster. */
    public boolean shared(User u, String ptId) {
        for (Share s : shares) {
            if (s.userId.equals(u.id) && s.ptId.equals(ptId) && s.total() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A share that succeeded on a platform. Sharing someone else's running promotion or poster
     * earns the sharer SHARE_REWARD (at most what is left of it); one that has nothing left ends.
     */
    public Share recordShare(User u, String shareId, String ptId, int type) {
        Share s = share(shareId);
        if (s == null) {
            s = new Share();
            s.id = shareId;
            s.userId = u.id;
            s.saveTime = now();
            shares.add(s);
        }
        if (s.ptId.isEmpty() && ptId != null) {
            s.ptId = ptId;
        }
        if (type >= 1 && type <= 4) {
            s.counts[type]++;
        }
        Promotion pr = promotion(s.ptId);
        Poster po = poster(s.ptId);
        double earned = 0;
        if (pr != null && pr.sts == 2 && !pr.userId.equals(u.id)) {
            earned = Math.min(SHARE_REWARD, pr.cost - pr.costUse);
            pr.costUse += earned;
            if (pr.cost - pr.costUse <= 0) {
                pr.sts = 5;
            }
        } else if (po != null && po.sts == 2 && !po.userId.equals(u.id)) {
            earned = Math.min(SHARE_REWARD, po.otherMoney);
            po.otherMoney -= earned;
            if (po.otherMoney <= 0) {
                po.sts = 5;
            }
        }
        if (earned > 0) {
            s.money += earned;
            u.balance += earned;
            log(u, "5", earned);
        }
        return s;
    }

    /** Sum of the user's share earnings since the given time. */
    public double earnedSince(User u, long since) {
        double sum = 0;
        for (TranLog t : tranLogs) {
            if (t.userId.equals(u.id) && "5".equals(t.payInfo) && t.saveTime >= since) {
                sum += t.fee;
            }
        }
        return sum;
    }

    // ---- the release (the 我的 tab, MineApi) ----

    /** The newest release of the app that findVersion reports; at first the app's own version. */
    public int versionCode = 1;
    public String versionName = "1.0";
    public String versionInfo = "";
    public String versionUrl = "http://download.example/apk/app-release.apk";
}
