/*
 * Collects server roots, endpoint file names, H5 page paths, storage folders and permission groups
 * as static fields. ROOT_URL is the only value chosen by code at class load: the static block
 * picks it from serverUrlType. Endpoint names such as LOGIN_URL hold only a file name, so a full
 * address needs a root such as ROOT_URL in front and, when needed, the PARAM, TOKENID and AND
 * pieces. Several fields are not final and can be reassigned at runtime.
 */
package com.example.administrator.wechatstorevip.constant;

import android.Manifest;
import android.os.Environment;

public class VIPConstant {
	/**
	 * Query-string pieces: LOGIN_URL + PARAM + TOKENID + "abc" gives "login.htm?tokenid=abc", and
	 * AND joins any further key=value pair.
	 */
	public static final String AND = "&";
	public static final String PARAM = "?";
	public static final String TOKENID = "tokenid=";
	public enum eSeverUrlType {
		release,
		beta,
		other,
	}
	/**
	 * Final, so the branch the static block takes is fixed when this class loads; the enum value
	 * set here is what switches ROOT_URL between the address sets.
	 */
	public static final eSeverUrlType serverUrlType = eSeverUrlType.release;
	/**
	 * Not final: the static block may overwrite it, and any code may reassign it later, which
	 * changes every address built from it afterwards.
	 */
	public static String ROOT_URL = "http://server.example/zbtx/androidApi/";
	public static String H5_ROOT_URL = "http://h5.example/";
	public static String H5_IMAGE_URL = "http://server.example/zbtx/h5/app/img/";
	static {
		// 根据服务器类型选择接口地址
		if (serverUrlType == eSeverUrlType.release) {
			// Static initializers run in textual order, so this assignment runs after the field
			// initializer above, and its value is the one kept.
			ROOT_URL = "http://server.example/zbtx/androidApi/";
		} else if (serverUrlType == eSeverUrlType.beta) {
			ROOT_URL = "http://beta.example/AndroidClientController/";
		} else if (serverUrlType == eSeverUrlType.other) {
			ROOT_URL = "http://192.168.1.203:8080/zbtx/androidApi/";
		}
	}

	// *------------------文件url start-------------------*//
	// 登陆
	public static final String LOGIN_URL = "login.htm";
	// 注册
	public static final String REGIST_URL = "regist.htm";

	public static final String DELFOLLOW = "delFollow.htm";
	/**
	 * Holds the same "9" value as StringMetaData.TOKEN_EXPIRED, but the two are separate
	 * constants, so changing one does not change the other.
	 */
	public static final String TOKEN_EXPIRED = "9";
	/**
	 * Two distinct request codes, so a permission result callback can tell which request it is
	 * answering.
	 */
	public static final int REQUEST_PERMISSIONS_CODE_99999 = 99999;
	public static final int REQUEST_PERMISSIONS_CODE_99998 = 99998;
	/**
	 * Permissions requested together as one group; the user may grant some entries and deny
	 * others, so each result must be checked.
	 */
	public static final String[] PERMISSIONS_READ_PHONE_STATE = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	public static final String[] PERMISSIONS_CAMERA = {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	public static final String[] PERMISSIONS_WRITE_EXTERNAL_STORAGE = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Built once at class load by appending to the external storage root's path string. It ends in
	 * a slash so a file name can be added directly, and later storage changes do not update it.
	 */
	public static String HEAD_PATH = Environment.getExternalStorageDirectory() + "/myHead/";
	public static String SHARE_PATH = Environment.getExternalStorageDirectory() + "/myShare/";
	public static final String WITHDRAW_MONEY = "withdraw_money";
	public static final String USER_REAL_NAME = "user_real_name";
	public static final String USER_ZHIFUBAO = "user_zhifubao";
	/**
	 * Relative folder with a slash at both ends, so it fits between a root path and a file name.
	 */
	public static String SD_DIRECTORY = "/Photo_LJ/";      //sd 卡路径
	// 我的二维码
	public static final String FINDMINE = "findMine.htm";
	// 邀请有礼
	public static final String FINDINVITEINFO = "findInviteInfo.htm";
	// 联系方式
	public static final String FINDTGDATA = "findTgData.htm";
	public static final String SAVEOWNPOSTER = "saveOwnPoster.htm";
	// 修改密码
	public static final String UPDATEPASSWORD = "updatePassword.htm";

	// 我的粉丝
	public static final String FINDTG = "findTG.htm";
	// 充值
	public static final String RECHARGE = "recharge.htm";
	// 提现
	public static final String WITHDRAWCASH = "withdrawCash.htm";
	// 数字推广
	public static final String FINDTGLOG = "findTGLog.htm";
	// 入账流水
	public static final String FINDTRANLOG = "findTranLog.htm";
	// 10条记录
	public static final String GETTENLOG = "getTenLog.htm";
	// 我在分享
	public static final String GETMORECHANCING = "getMoreChancing.htm";
	// 获取数量
	public static final String GETHAVEPRICE = "getBalance.htm";
	// 分享成功
	public static final String GETMORECHANCED = "getMoreChanced.htm";
	// 生成二维码
	public static final String SAVESHARE = "saveShare.htm";
	// 重新分享
	public static final String GETSHARERESULT = "getShareResult.htm";

	// 店铺详情
	public static final String FINDSTARSHOP = "findStarShop.htm";
	// 关注
	public static final String FINDMYFOLLOW = "findMyFollow.htm";
	// 扫码
	public static final String FINDPERSONALINFO = "findPersonalInfo.htm";
	// 点击关注
	public static final String SHOP_CARD_ACTIVITY_COLLECTION = "saveFollow.htm";
	// 设置收款信息
	public static final String SAVEPERSONALINFO = "savePersonalInfo.htm";
	// sendCode
	public static final String SENDCODE = "sendCode.htm";

	// home page
	// 获取上下文
	public static final String HOME_PAGE_FRAGMENT_CONTEXT = "getIndex.htm";

	// 宝贝管理
	public static final  String GOODSTYPEOPERATE = "goodsTypeOperate.htm";
	public static final  String GOODSOPERATE = "goodsOperate.htm";
	public static final  String SHOPOPERATE = "shopOperate.htm";
	public static final  String CREATEMUBAN = "savePosterSm.htm";
	public static final  String FINDMYSHARE = "findMyShare.htm";
	public static final  String GETMYSHARED = "getMyShared.htm";
	public static final  String GETMYSHARING = "getMySharing.htm";
	public static final  String FINDVERSION = "findVersion.htm";
	public static final String SAVEIMAGEDATA = "saveImageData.htm";
	public static final String GETMONEY = "getMoney.htm";
	public static final String  GETUUID = "getUUID.htm";
	 public static final String FORGETPASSWORD = "forgetPassword.htm";
	    public static final String  GOSHOPOWNER = "goShopOwner.htm";
	    public static final String  FINDPOSTEREXAMPLEORDER = "findPosterExampleOrder.htm";
	    public static final String  FINDPOSTEREXAMPLEUSER = "findPosterExampleUser.htm";
	public static final String  FINDPOSTEREXAMPLEGROUP = "findPosterExampleGroup.htm";
	public static final String  FINDPOSTERDETAIL = "findPosterDetail.htm";
	public static  final  String saveWordData = "saveWordData.htm";
	public static final  String FINDPOSTERMORE = "findPosterMore.htm";
	public static final String SAVEPOSTER = "savePoster.htm";
	public static final  String SAVEVIEW = "saveView.htm";
	public static final String GETH5DATA = "toMakeSm.htm";
	/**
	 * These end with = or ?, so an id or query goes straight after: SHOP_PAGE + "12" gives
	 * "shop.html?spid=12".
	 */
	public static final String SHOP_PAGE = "shop.html?spid=";
	public static final String SHOP_PAGE_SHARE = "shop.html?share_id=";
	public static final String GOODS_PAGE = "goods.html?gdid=";
	public static final String GOODS_PAGE_SHARE = "goods.html?share_id=";
	/**
	 * These end with ?, so the first parameter follows directly and later ones are joined with
	 * AND.
	 */
	public static final String SALE_MINUS = "sale_minus/index.html?";
	public static final String SALE_PERSENT = "sale_persent/index.html?";
	public static final String SINGLESINGE = "single/single.html?";

	public static final String SEARCH_ACTIVITY_FIND = "SearchByType.htm";

	public static final String SHARE_PAGE = "invite.html?inviter=";

	//分享
	public static final String SHAREURL = "appDownload.html";
	public static final String SHOPSHOP = "shop/shop.html?";
	// 获取名片信息
	public static final String SHOP_CARD_ACTIVITY_CONTEXT = "goCards.htm";

	// 获取联系方式
	public static final String SHOP_CONTACT_ACTIVITY_CONTEXT = "getContact.htm";

	// 首次注册 引导页面
	public static String HOME_PAGE_HTML_ONE = "http://h5.example/guide/app/app-03.html";
	public  static String HOME_PAGE_HTML_TWO  = "http://h5.example/guide/app/app-01.html";
	public static String HOME_PAGE_HTML_THREE = "http://h5.example/guide/app/app-02.html";
	//宣传海报
	public static String SHOP_CARD_HTML_ONE = "http://h5.example/guide/wenan/wenan-02.html";
	public static String SHOP_CARD_HTML_TWO = "http://h5.example/guide/wenan/wenan-03.html";

	//推广
	public static String HTML_QUESTION_ONE = "http://h5.example/guide/tuiguang/tuiguang-01.html";
	public static String HTML_QUESTION_TWO = "http://h5.example/guide/tuiguang/tuiguang-02.html";
	public static String HTML_QUESTION_THREE = "http://h5.example/guide/tuiguang/tuiguang-03.html";

	// *------------------文件url end-------------------*//
}
