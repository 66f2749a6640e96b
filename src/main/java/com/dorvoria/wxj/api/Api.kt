/*
 * Collects backend endpoint paths as compile-time string constants, grouped under comment banners
 * for user, task, notice, upgrade, order review and partner areas. Each value is a relative path
 * that starts with a slash and holds no host, so a base address is needed to form a full URL.
 * Because every entry is const val, the strings are inlined at each use and may appear inside
 * annotation arguments. The banners are loose: the task section also holds income, withdrawal,
 * goods, resource and upload paths, so find an entry by its path prefix rather than by its
 * section. The object has no state and no methods.
 */
package com.dorvoria.wxj.api

// 所有 api 常量类
object Api {

    //==========================================用户===========================================//

    // 发送验证码
    const val SEND_VERIFICATION_CODE = "/api/user/v1/sendVerificationCode"

    // 根据手机号获取用户信息
    const val GET_USER_INFO_BY_PHONE = "/api/user/v1/queryAccountByPhone"

    // 获取拼多多授权
    const val GET_PDD_AUTHORIZATION = "/api/goods/pdd/authorization"

    // 修改用户信息
    const val UPDATE_USER_INFO = "/api/user/v1/saveUserInfo"

    // 一键注册
    const val ONE_CLICK_REGISTER = "/api/user/v1/oneClickRegister"

    // 一键登录
    const val ONE_CLICK_LOGIN = "/api/user/v1/oneClickLogin"

    // 注册
    const val REGISTER = "/api/user/v1/app/register"

    // 手机号密码登录
    const val PASSWORD_LOGIN = "/api/user/v1/app/login/password"

    // 登录
    const val LOGIN = "/api/user/v1/app/login"

    // 旧版登录
    const val OLD_LOGIN = "/api/user/v1/appLogin"

    // 查询用户信息
    const val GET_USER_INFO = "/api/user/v1/queryAccount"

    // 绑定/修改 邀请码
    const val SET_INVITATION_CODE = "/api/user/v1/lockFans"

    // 我的粉丝列表
    const val GET_MY_FANS_LIST = "/api/user/relation/list"

    // 获取我的粉丝数量
    const val GET_MY_FANS_COUNT = "/api/user/relationSummary/subFansCount"

    // 获取我的上级信息
    const val GET_MY_SUPERIOR_INFO = "/api/user/v1/getParentInfo"

    // 是否为有效邀请码
    const val IS_INVITE_CODE = "/api/user/v1/isInviteCode"

    // 退出登录
    const val USER_EXIT_LOGIN = "/api/user/v1/logout"

    // 注销账号
    const val USER_LOGOUT = "/api/user/v1/cancel"

    // 重置密码
    const val RESET_PASSWORD = "/api/user/v1/resetPassword"

    // 忘记密码
    const val FORGET_PASSWORD = "/api/user/v1/forgetPassword"

    // 保存微信号
    const val SAVE_WX_NUM = "/api/user/v1/saveWxNum"

    // 获取用户保存的地址
    const val GET_USER_ADDRESS = "/api/user/v1/getUserAddress"

    // 保存用户地址
    const val SAVE_USER_ADDRESS = "/api/user/v1/saveUserAddress"

    //===========================================任务============================================//

    // 获取任务信息
    const val GET_TASK_INFO = "/api/order/advertisement/queryIconList"

    // 是否已领取红包
    const val IS_RECEIVE_RED_ENVELOPE = "/api/order/advertisement/redPacketSize"

    // 任务中心领取红包
    const val RED_ENVELOPE_LOTTERY = "/api/order/advertisement/redPacket"

    // 开红包记录
    const val OPEN_RED_RECORD = "/api/order/advertisement/openRedRecord"

    // 获取抽奖记录
    const val GET_TASK_LOTTERY_RECORD = "/api/order/advertisement/redPacketList"

    // 任务是否开启
    const val IS_OPEN_TASK = "/api/order/advertisement/isOpenTask"

    // 获取任务
    const val GET_TASK_LIST = "/api/order/advertisement/queryTaskList"

    // 增加任务展示次数
    const val ADD_TASK_SHOW_COUNT = "/api/order/advertisement/addTaskShowCount"

    // 获取任务的签到详情
    const val GET_TASK_SIGNING_INFO = "/api/order/advertisement/queryTaskRecord"

    // 获取任务贡献值
    const val GET_TASK_CONTRIBUTION = "/api/order/advertisement/queryTaskCom"

    // 获取最新任务贡献值
    const val GET_TASK_NEW_CONTRIBUTION = "/api/order/advertisement/queryTaskComNew"

    // 获取广告提示
    const val GET_AD_TIPS = "/api/order/advertisement/getTips"

    // 是否显示任务贡献值
    const val IS_SHOW_TASK_CONTRIBUTION = "/api/order/advertisement/showContribution"

    // 保存广告回调信息
    const val SAVE_AD_CALLBACK_INFO = "/api/order/advertisement/saveTakuCallback"

    // 判断是否请求广告
    const val IS_LOAD_AD = "/api/order/advertisement/currentLimiting"

    // 客户端任务上报及分发收益
    const val APP_REPORT_AND_DISTRIBUTE_REWARDS = "/api/order/advertisement/clientTaskCallBack"

    // 任务上报及分发收益
    const val REPORT_AND_DISTRIBUTE_REWARDS = "/api/order/advertisement/taskCallBackReport"

    // 任务排行榜
    const val GET_TASK_RANKING_LIST = "/api/order/advertisement/taskOneTopList"

    // 孔雀广告任务回调
    const val PEACOCK_SPREADING_TASK_CALLBACK = "/api/order/advertisement/peacockSpreadingTaskCallBack"

    // 配置信息
    const val GET_CONFIG_INFO = "/api/resource/config/list"

    // 获取广告位 id
    const val GET_AD_PLACEMENT_ID = "/api/order/advertisement/queryTaskPlacement"

    // 签约-是否已实名认证
    const val IS_SIGNING = "/api/income/withdrawRecord/signAuthentication"

    // 签约-签约
    const val SIGNING_CONTRACT = "/api/income/withdrawRecord/signContract"

    // 签约-获取签约链接
    const val SIGNING_CONTRACT_URL = "/api/income/withdrawRecord/signContractUrl"

    // 提现
    const val USER_WITHDRAW = "/api/income/withdrawRecord/userWithdraw"

    // 提现记录
    const val GET_WITHDRAWAL_RECORD_LIST = "/api/income/withdrawRecord/list"

    // 直属团队提现记录数量
    const val GET_DIRECT_TEAM_WITHDRAW_COUNT = "/api/income/withdrawRecord/directTeamRecordSize"

    // 收益流水（收益明细）
    const val GET_ORDER_LIST = "/api/income/order/list"

    // 获取用户余额信息
    const val GET_USER_BALANCE_INFO = "/api/income/userBalance/get"

    // 余额提现
    const val USER_BALANCE_WITHDRAW = "/api/income/userBalance/withdraw"

    // 兑换流水
    const val GET_EXCHANGE_CONTRIBUTION_LIST = "/api/income/userBalance/convertList"

    // 贡献值通知
    const val GET_CONTRIBUTION_VALUE_NOTICE = "/api/order/advertisement/queryTaskComNotice"

    // 贡献值兑换
    const val EXCHANGE_CONTRIBUTION = "/api/income/userBalance/contributionConvert"

    // 转化流水
    const val GET_CONVERSION_CONTRIBUTION_LIST = "/api/income/userBalance/contributionTransferList"

    // 转化贡献值
    const val CONVERSION_CONTRIBUTION_VALUE = "/api/income/userBalance/contributionTransfer"

    // 素材列表
    const val MATERIAL_LIST = "/api/resource/material/list"

    // 分享海报
    const val GET_INVITE_FRIENDS_POSTER = "/api/merchant/promotePoster/list"

    // 我的团队-导师自营佣金
    const val GET_MENTOR_SELF_OPERATED_COMMISSION_LIST = "/api/income/upgrade/list"

    // 我的团队-普通用户自营佣金
    const val GET_USER_SELF_OPERATED_COMMISSION_LIST = "/api/income/upgrade/parentUserList"

    // 升级配置
    const val GET_UP_GRADE_CONFIG = "/api/goods/upGrade/configList"

    // 获取所有的商品分类
    const val GET_GOODS_CATEGORY = "/api/goods/getCategory"

    // 根据分类获取商品
    const val GET_GOODS_CATEGORY_PAGE_GOODS = "/api/resource/goods/category/pageGoods"

    // 获取淘宝商品列表
    const val GET_TB_GOODS_LIST = "/api/goods/tb/getGoodsList"

    // 获取淘宝商品详情
    const val GET_TB_GOODS_DETAIL = "/api/goods/tb/getGoodDetail"

    // 获取淘宝商品链接
    const val GET_TB_GOODS_LINK = "/api/goods/tb/getLink"

    // 获取联盟活动链接
    const val GET_UNIFIED_ALLIANCE_GOODS_LINK = "/api/resource/jtk/queryUnionAct"

    // 上传淘宝授权信息
    const val SAVE_TB_AUTHORIZE_INFO = "/api/goods/tb/saveChannel"

    // 获取淘宝精选商品列表
    const val GET_TB_SELECTED_GOODS_LIST = "/api/goods/tb/getSelectedList"

    // 淘宝口令解析
    const val ANALYZE_TB_PASSWORD = "/api/goods/tb/getAnalysis"

    // 商品列表
    const val GET_PDD_GOODS_LIST = "/api/goods/pdd/goods/list"  // 拼多多商品列表
    /**
     * Recommendation lists keep the same prefix layout as the plain list above. They differ only
     * by the extra recommend segment before list, and the same holds for GET_JD_GOODS_LIST further
     * down.
     */
    const val GET_PDD_RECOMMEND_GOODS_LIST = "/api/goods/pdd/goods/recommend/list"  // 拼多多推荐商品列表
    const val GET_JD_RECOMMEND_GOODS_LIST = "/api/goods/jd/goods/recommend/list"  // 京东推荐商品列表
    /**
     * From here on, the list paths follow no shared scheme, since each platform uses its own
     * segment names. A new platform's path therefore cannot be derived from its neighbours by
     * pattern.
     */
    const val GET_DY_GOODS_LIST = "/api/goods/dy/getGroupBuyingGoodsList"          // 抖音团购商品列表
    /**
     * This list path is a keyword query, like WPH_GOODS_SEARCH below, rather than a plain listing
     * like the paths above it.
     */
    const val GET_KS_GOODS_LIST = "/api/goods/ks/queryKsGoodsByKeyWord"           // 快手商品列表
    const val GET_MT_GOODS_LIST = "/api/goods/mt/getMtGoodsList"                   // 美团商品列表
    /**
     * This one sits among the list paths, but its segment names a detail lookup by goods ids. The
     * search and link paths for the same platform are grouped separately below.
     */
    const val GET_WPH_GOODS_DETAIL = "/api/goods/wph/queryWphGoodDetailsByGoodsIds"  // 获取唯品会商品详情数据

    // 获取拼多多的商品详情
    const val GET_PDD_GOODS_DETAIL = "/api/goods/pdd/goods/detail"

    // 获取拼多多商品链接
    const val GET_PDD_GOODS_LINK = "/api/goods/pdd/goods/link"

    // 获取拼多多渠道链接
    const val GET_PDD_CHANNEL_LINK = "/api/goods/pdd/goods/channelLink"

    // 获取拼多多福利商品列表
    const val GET_PDD_BENEFIT_LIST = "/api/goods/pdd/welfarePddGoods"

    // 获取抖音团购链接
    const val GET_DY_GOODS_LINK = "/api/goods/dy/getGroupBuyingLink"

    // 快手
    const val GET_KS_GOODS_DETAIL = "/api/goods/ks/getKsGoodDetail"  // 获取快手商品详情
    /**
     * Detail and link for this platform form a pair under one prefix. Its list path is
     * GET_KS_GOODS_LIST among the list constants above.
     */
    const val GET_KS_GOODS_LINK = "/api/goods/ks/getKsGoodsLink"  // 获取快手商品链接

    // 美团
    const val GET_MT_GOODS_LINK = "/api/goods/mt/getMtGoodLink"  // 获取美团商品链接

    // 唯品会
    const val WPH_GOODS_SEARCH = "/api/goods/wph/queryWphGoodsByKeyWord"  // 唯品会商品搜索
    /**
     * The detail path for this platform is GET_WPH_GOODS_DETAIL among the list constants, not here
     * beside search and link.
     */
    const val GET_WPH_GOODS_LINK = "/api/goods/wph/genByGoodsId"  // 唯品会商品生成链接

    // 京东
    const val GET_JD_GOODS_LIST = "/api/goods/jd/goods/list" // 获取京东商品列表
    /**
     * Detail keeps the goods segment used by the list path.
     */
    const val GET_JD_GOODS_DETAIL = "/api/goods/jd/goods/detail" // 获取京东商品详情
    /**
     * The link path drops the goods segment, so it is not the list or detail path with its last
     * segment swapped for link.
     */
    const val GET_JD_GOODS_LINK = "/api/goods/jd/link" // 获取京东商品链接

    // 协助
    const val GET_COMMUNITY_QR_CODE = "/api/resource/config/communityImgUrl"   // 进群图片获取


    // 获取 app 应用信息，如 apk 地址等
    const val GET_APP_INFO = "/api/resource/app/version/queryAppApk"

    // 上传文件
    const val UPLOAD_FILE = "/file/upload"

    // 获取地区信息
    const val GET_REGION_INFO = "/api/resource/region/queryRegion"


    //==========================================公告========================================//

    // 获取app公告信息
    const val GET_APP_NOTICE = "/api/resource/app/version/queryAppNotice"


    //===========================================升级============================================//

    // 获取app最新版本号
    const val GET_APP_NEW_VERSION_INFO = "/api/resource/app/version/queryNewVersion"


    //===========================================提交订单审核============================================//

    // 商品接口
    const val GET_ACTIVITY_ORDERS_LIST = "/api/order/goods/orderGoodsProductList" // 获取活动（申领）订单列表
    /**
     * Both order paths share the /api/order/goods prefix with SUBMIT_ORDER_REVIEW below.
     */
    const val GET_CURRENT_MONTH_ORDER_COUNT = "/api/order/goods/thisMonthOrderSize" // 获取本月申领订单数量

    // 提交订单审核
    const val SUBMIT_ORDER_REVIEW = "/api/order/goods/orderGoodsAuditSave"

    // 补贴基础接口
    const val GET_SUBSIDY_ORDERS_LIST = "/api/free/order/award/list" // 获取补贴订单列表

    // 拉取任务完成情况
    const val GET_TASK_COMPLETION_STATUS = "/api/income/order/yesterdayCompleteTask"

    // 获取任务收益列表
    const val GET_TASK_INCOME_LIST = "/api/income/order/taskList"

    // 获取任务贡献值列表
    const val GET_TASK_CONTRIBUTION_LIST = "/api/income/order/pageIncomeTask"

    // 获取昨日失效贡献值
    const val GET_YESTERDAY_INVALID_CONTRIBUTION_VALUE = "/api/income/userBalance/yesterdayInvalid"

    // 获取任务贡献值余额
    const val GET_TASK_CONTRIBUTION_BALANCE = "/api/income/userBalance/getContribution"


    //===========================================成为合伙人============================================//

    // 申请成为合伙人
    const val APPLY_BECOME_PARTNER = "/api/partner/apply"

    // 获取精选商品
    const val GET_SELECTED_PRODUCTS = "/api/goods/upGrade/list"

    // 获取已提交合伙人申请状态
    const val GET_SUBMITTED_PARTNER_APPLICATION_STATUS = "/api/partner/queryApply"


    // （城市合伙人）
    //===========================================首页============================================//

    // 获取合伙人收入信息
    const val GET_INCOME_PARTNER_INFO = "/api/income/partner/info"


}
