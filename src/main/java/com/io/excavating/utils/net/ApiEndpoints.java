/*
 * Collects the absolute HTTP addresses of the backend calls as public string constants, so request
 * code can name an endpoint instead of spelling out its URL. Most entries append a path to
 * baseUrl, and a few write the full host out literally. Paths fall under three prefixes: /general
 * for shared lookups (areas, machine catalogues, SMS codes, version checks, FAQ, benefits), /lease
 * for accounts, machines, orders, invoices, wallet, payments and the shopping cart, and /job for
 * franchise listings and operator resumes. Nothing here holds state or needs calls in any order.
 */
package com.io.excavating.utils.net;

/**
 * Each field is a static final String built only from literals and baseUrl, so Java treats it as a
 * compile-time constant and copies the value into every class that reads it. A class compiled
 * against an older copy of this file keeps the old URL until it is rebuilt, so editing a path here
 * means recompiling its callers as well.
 */
public class ApiEndpoints {

    /**
     * Scheme and host with no trailing slash; every path joined to it begins with "/", so baseUrl
     * + "/general/Area/getAllArea" yields the host followed by exactly one slash and the path.
     * Adding a slash here would double it in every derived URL. Changing this value moves only the
     * entries that concatenate baseUrl, not the ones that repeat the host as a literal.
     */
    public final static String baseUrl = "https://api.lease-app.example";

    public final static String getAllArea=baseUrl+"/general/Area/getAllArea";//获取全部地区
    public final static String getLinkage=baseUrl+"/general/Area/linkage";//获取联动地区
    /**
     * The path ends in getMachineCategory, the same final segment as getLeaseMachineCategory
     * further down, which lives under /lease/MachineCategory instead of /general/Machine; the
     * field-name prefix is what tells the two apart.
     */
    public final static String getGeneralMachineCategory=baseUrl+"/general/Machine/getMachineCategory";//获取机器大分类
    public final static String getMachineModel=baseUrl+"/general/Machine/getMachineModel";//获取型号列表
    public final static String getMachineFormat=baseUrl+"/general/Machine/getMachineFormat";//获取型号规格
    public final static String login=baseUrl+"/lease/Login/login";//登录
    /**
     * The server route segment is registeUser, which differs from the field name; the string must
     * match the route character for character, so keep the path text as written.
     */
    public final static String registerUser=baseUrl+"/lease/Login/registeUser";//注册
    /**
     * Sits under /general/YpSms rather than /lease/Login, so it does not follow the lease module's
     * path layout even though it sits among the login calls.
     */
    public final static String sendSmsCode =baseUrl+"/general/YpSms/sendSmsCode";//发送短信验证码
    public final static String modifyPassword=baseUrl+"/lease/Login/modifyPassword";//修改密码
    public final static String logoutUser=baseUrl+"/lease/User/logoutUser";//用户注销
    public final static String resetPassword=baseUrl+"/lease/Login/resetPassword";//重设密码
    /**
     * The last path segment is getUsermsg with a lower-case "m", unlike the field name; keep the
     * casing exactly as the route expects.
     */
    public final static String getUserMsg=baseUrl+"/lease/System/getUsermsg";//获取用户消息
    public final static String userVerify=baseUrl+"/lease/User/userVerify";//用户实名认证
    public final static String getUserDetail=baseUrl+"/lease/User/getUserDetail";//获取实名用户信息
    public final static String updateUserInfo=baseUrl+"/lease/User/updateUserInfo";//修改用户信息
    public final static String modifyMobile=baseUrl+"/lease/User/modifyMobile";//修改用户手机号
    /**
     * Child accounts are split across three paths: listing and adding live under /lease/User here,
     * deletion is the separate deleteChild entry under /lease/User, and temporary child accounts
     * use /lease/TempChildUser with their own list, add, delete and fastLogin routes.
     */
    public final static String getChildUserList=baseUrl+"/lease/User/getChildUserList";//获取短信子账号列表
    public final static String addChildUser=baseUrl+"/lease/User/addChildUser";//添加短信子账号
    /**
     * Removes a child account's project link, not the child account itself; deleting the account
     * goes through deleteChild.
     */
    public final static String deleteChildProject=baseUrl+"/lease/User/deleteChildProject";//删除子账号项目
    public final static String getAddressList=baseUrl+"/lease/UserAddress/getAddressList";//获取用户地址列表
    public final static String setAddressDefault=baseUrl+"/lease/UserAddress/setAddressDefault";//设置为默认地址
    public final static String deleteAddress=baseUrl+"/lease/UserAddress/deleteAddress";//地址删除
    public final static String addAddress=baseUrl+"/lease/UserAddress/addAddress";//地址新增
    public final static String modifyAddress=baseUrl+"/lease/UserAddress/modifyAddress";//地址编辑
    public final static String getProjectList=baseUrl+"/lease/Project/getProjectList";//工程项目列表
    public final static String addProject=baseUrl+"/lease/Project/addProject";//工程项目添加
    public final static String deleteProject=baseUrl+"/lease/Project/deleteProject";//工程项目删除
    public final static String getMainAccount=baseUrl+"/lease/User/getMainAccount";//获取主账户
    public final static String getLeaseMachineCategory=baseUrl+"/lease/MachineCategory/getMachineCategory";//添加时选择的机器大类列表
    /**
     * The field names spell out Category while the route segments end in Cate
     * (getChooseMachineCate, addChooseMachineCate, deleteChooseMachineCate); keep the abbreviated
     * path text.
     */
    public final static String getChooseMachineCategory=baseUrl+"/lease/MachineCategory/getChooseMachineCate";//已选的机器分类列表
    public final static String addChooseMachineCategory=baseUrl+"/lease/MachineCategory/addChooseMachineCate";//添加机器分类
    public final static String deleteChooseMachineCategory=baseUrl+"/lease/MachineCategory/deleteChooseMachineCate";//删除机器分类
    public final static String getOwnerOrderMachine=baseUrl+"/lease/OrderMachine/getOwnerOrderMachine";//车主订单-选择的机器
    public final static String getOwnerOrderMachineList=baseUrl+"/lease/OrderMachine/getOwnerOrderMachineList";//车主在建工程选择机器
    public final static String getOrderMachineList=baseUrl+"/lease/OrderMachine/getOrderMachineList";//获取在建项目机器列表
    /**
     * The OrderSigning group shares one controller path; checkAddSigning sits alongside
     * addOrderSigning and addOrderNullSigning, which are separate routes under that same
     * controller.
     */
    public final static String checkAddSigning=baseUrl+"/lease/OrderSigning/checkAddSigning";//检查能否新增签结单
    public final static String getOwnerOrderSigningList=baseUrl+"/lease/OrderSigning/getOwnerOrderSigningList";//车主订单-签结单
    public final static String getMachineSigningList=baseUrl+"/lease/OrderSigning/getMachineSigningList";//获取对应机器的签结单列表
    public final static String getOwnerSigningMachineList=baseUrl+"/lease/OrderSigning/getOwnerSigningMachineList";//在建项目添加签结单获取机器列表
    public final static String addOrderNullSigning=baseUrl+"/lease/OrderSigning/addOrderNullSigning";//车主订单的空签结单添加
    public final static String addOrderSigning=baseUrl+"/lease/OrderSigning/addOrderSigning";//添加签结单
    public final static String updateSigning=baseUrl+"/lease/OrderSigning/updateSigning";//修改签结单
    public final static String reviewSigning=baseUrl+"/lease/OrderSigning/reviewSigning";//审核签结单





    /**
     * Same final segment as getDiscoverMachineList, but under /lease/Machine rather than
     * /lease/Discover, so the two return lists from different controllers.
     */
    public final static String getMachineList=baseUrl+"/lease/Machine/getMachineList";//查询机器列表
    public final static String addMachine=baseUrl+"/lease/Machine/addMachine";//新增机器
    public final static String modifyMachine=baseUrl+"/lease/Machine/modifyMachine";//编辑机器
    public final static String deleteMachine=baseUrl+"/lease/Machine/deleteMachine";//删除机器
    /**
     * Invoice profiles under /lease/Invoice; the electronic bill invoices and service-fee invoices
     * further down are separate routes under /lease/OwnerOrder.
     */
    public final static String getInvoiceList=baseUrl+"/lease/Invoice/getInvoiceList";//查询发票列表
    public final static String addInvoice =baseUrl+"/lease/Invoice/addInvoice";//发票新增
    public final static String modifyInvoice =baseUrl+"/lease/Invoice/modifyInvoice";//发票编辑
    public final static String deleteInvoice =baseUrl+"/lease/Invoice/deleteInvoice";//发票删除
    public final static String setInvoiceDefault =baseUrl+"/lease/Invoice/setInvoiceDefault";//设为默认发票
    public final static String modifyPrice=baseUrl+"/lease/Machine/modifyPrice";//机器修改价格
    public final static String getDiscoverMachineList=baseUrl+"/lease/Discover/getMachineList";//获取发现机器列表
    public final static String getMachineDetail=baseUrl+"/lease/Machine/getMachineDetail";//获取机器详情
    public final static String submitDiscoverOrder=baseUrl+"/lease/Discover/submitOrder";//个人创建订单
    public final static String getMyOrder=baseUrl+"/lease/OwnerOrder/getMyOrder";//先车主订单列表
    /**
     * The route segment is getGrabingOrderList with a single "b", which differs from the field
     * name; the request must use the path text exactly as written.
     */
    public final static String getGrabbingOrderList=baseUrl+"/lease/OwnerOrder/getGrabingOrderList";//车主抢单
    public final static String grabOrder=baseUrl+"/lease/OwnerOrder/grabOrder";//抢单
    public final static String addBillInvoice=baseUrl+"/lease/OwnerOrder/addBillInvoice";//添加已填写电子发票
    public final static String deleteBillInvoice=baseUrl+"/lease/OwnerOrder/deleteBillInvoice";//删除电子发票
    public final static String getBillInvoiceList=baseUrl+"/lease/OwnerOrder/getBillInvoiceList";//获取已填写电子发票列表
    /**
     * The route segment is opengServiceFeeInvoice, not the field name; keep the string unchanged
     * so it still matches the server path.
     */
    public final static String openServiceFeeInvoice=baseUrl+"/lease/OwnerOrder/opengServiceFeeInvoice";//服务费开票
    public final static String getInvoiceOrderList=baseUrl+"/lease/OwnerOrder/getInvoiceOrderList";//获取开票历史订单列表
    public final static String getUnopenInvoiceOrder=baseUrl+"/lease/OwnerOrder/getUnopenInvoiceOrder";//获取未开票订单
    /**
     * The route segment reads getFeeInvioceList, which differs from the field name; the literal
     * path is what the server matches.
     */
    public final static String getFeeInvoiceList=baseUrl+"/lease/OwnerOrder/getFeeInvioceList";//获取服务费开票
    public final static String feeInvoiceDetail=baseUrl+"/lease/OwnerOrder/feeInvoiceDetail";//服务费发票详情
    public final static String getUnopenInvoiceList=baseUrl+"/lease/OwnerOrder/getUnopenInvoiceList";//获取未开票记录
    public final static String getCanJoinGrabMachine=baseUrl+"/lease/Machine/getCanJoinGrabMachine";//获取可参与抢单机器列表
    public final static String getJoinGrabMachine=baseUrl+"/lease/Machine/getJoinGrabMachine";//机器抢单
    public final static String chooseJoinWorkMachine=baseUrl+"/lease/Machine/chooseJoinWorkMachine";//选择参与施工队选择机器
    public final static String getJoinGrabOrderUserList=baseUrl+"/lease/Order/getJoinGrabOrderUserList";//查看参与机手列表
    public final static String getJoinWorkOrderUserList=baseUrl+"/lease/Order/getJoinWorkOrderUserList";//查看作业机手列表
    /**
     * Separate route from deleteOrder further down, though both sit under /lease/Order and carry
     * the same trailing comment; choose by path, not by the comment.
     */
    public final static String deleteRelWorkOrder=baseUrl+"/lease/Order/deleteRelWorkOrder";//删除订单
    public final static String openOrder=baseUrl+"/lease/Order/openOrder";//开启订单
    public final static String getOwnerWaitingStartOrderList=baseUrl+"/lease/OwnerOrder/getOwnerWaitingStartOrderList";//车主待开工订单
    public final static String getOwnerWorkingOrderList=baseUrl+"/lease/OwnerOrder/getOwnerWorkingOrderList";//车主施工中订单
    public final static String getOwnerFinishOrderList=baseUrl+"/lease/OwnerOrder/getOwnerFinishOrderList";//车主已完工的订单
    /**
     * Lives under /job/Resume and its route segment is serchMachine; it is distinct from
     * searchMachineList at the end of the file, which goes to /lease/discover.
     */
    public final static String searchMachine=baseUrl+"/job/Resume/serchMachine";//搜索机器
    public final static String getBankCardList=baseUrl+"/lease/Wallet/getBankCardList";//获取已绑定银行卡列表
    public final static String getBankList=baseUrl+"/lease/Wallet/getBankList";//银行列表
    public final static String checkSetPayPassword=baseUrl+"/lease/Wallet/checkSetPayPassword";//检查支付密码是否设置
    public final static String setPayPassword=baseUrl+"/lease/Wallet/setPayPassword";//设置支付密码
    public final static String verifyPayPassword=baseUrl+"/lease/Wallet/verifyPayPassword";//验证支付密码
    public final static String bindBankCard=baseUrl+"/lease/Wallet/bindBankCard";//绑定银行卡
    public final static String untieBindBankCard=baseUrl+"/lease/Wallet/untieBindBankCard";//解绑银行卡
    /**
     * Resets the wallet payment password under /lease/Wallet, unlike resetPassword near the top,
     * which resets the login password under /lease/Login.
     */
    public final static String resetWalletPayPassword=baseUrl+"/lease/Wallet/resetPayPassword";//重置支付密码
    public final static String getPayUserList=baseUrl+"/lease/Pay/getPayUserList";//获取接收支付的用户列表
    public final static String myWallet=baseUrl+"/lease/Wallet/myWallet";//我的钱包
    public final static String getEmployerFinishWorkReason=baseUrl+"/lease/System/getEmployerFinishWorkReason";//甲方完工原因
    public final static String getOrderDetailWithWorkUser=baseUrl+"/lease/Order/getOrderDetailWithWorkUser";//获取施工队作业机手信息
    public final static String finishWork=baseUrl+"/lease/Order/finishWork";//车主确定完工
    public final static String getOwnerFinishWorkReason=baseUrl+"/lease/System/getOwnerFinishWorkReason";//车主完工原因
    public final static String reviewFinishWork=baseUrl+"/lease/Order/reviewFinishWork";//车主审核完工
    public final static String getPayWorkingOrderList=baseUrl+"/lease/CompanyOrder/getPayWorkingOrderList";//付款方专属详单
    public final static String getFinishWorkOrderUserList=baseUrl+"/lease/Order/getFinishWorkOrderUserList";//获取作业机手信息
    public final static String commentUser=baseUrl+"/lease/Order/commentUser";//评论作业用户
    public final static String getCompanyCallingOrderList=baseUrl+"/lease/CompanyOrder/getCompanyCallingOrderList";//施工队订单
    /**
     * The field name mirrors the route segment getPsyWorkingOrderList as written; keep both
     * identical to the server path.
     */
    public final static String getPsyWorkingOrderList=baseUrl+"/lease/PersonalOrder/getPsyWorkingOrderList";//机手订单服务详单
    public final static String getPersonalFinishOrderList=baseUrl+"/lease/PersonalOrder/getPersonalFinishOrderList";//个人已完工的订单
    public final static String deleteOrder=baseUrl+"/lease/Order/deleteOrder";//删除订单
    public final static String getFinishOrderDetail=baseUrl+"/lease/Order/getFinishOrderDetail";//完工订单详情
    public final static String getCompanyFinishOrderList=baseUrl+"/lease/CompanyOrder/getCompanyFinishOrderList";//施工队已完工的订单
    public final static String checkUpdateVersion=baseUrl+"/general/System/checkUpdateVersion";//检查更新版本号
    /**
     * The /job/Join group covers franchise entries: list, add, alter, detail, switch status and
     * delete, plus joinAllData and moreJob further down.
     */
    public final static String joinList=baseUrl+"/job/Join/joinList";//加盟列表
    public final static String addJoin=baseUrl+"/job/Join/addJoin";//添加加盟
    public final static String alterJoin=baseUrl+"/job/Join/alterJoin";//修改加盟
    public final static String joinDetail=baseUrl+"/job/Join/joinDetail";//加盟详情
    public final static String switchJoin=baseUrl+"/job/Join/switchJoin";//切换加盟状态
    public final static String delJoinData=baseUrl+"/job/Join/delJoinData";//删除加盟数据
    public final static String getBenefits=baseUrl+"/general/System/getBenefits";//获取福利
    public final static String existResume=baseUrl+"/job/Resume/existResume";//个人简历是否存在
    public final static String resumeList=baseUrl+"/job/Resume/resumeList";//简历列表
    public final static String applyWork=baseUrl+"/job/Resume/applyWork";//申请工作
    public final static String cancelOrder=baseUrl+"/lease/Order/cancelOrder";//取消订单
    public final static String cancelCostDetail=baseUrl+"/lease/Order/cancelCostDetail";//取消订单费用计算
    public final static String getEmployerCancelOrderReason=baseUrl+"/lease/System/getEmployerCancelOrderReason";//甲方取消订单原因
    public final static String cancelGrabOrder=baseUrl+"/lease/OwnerOrder/cancelGrabOrder";//车主取消抢单
    /**
     * These four entries repeat the host as a literal instead of using baseUrl, so a change to
     * baseUrl does not reach them and each must be edited by hand.
     */
    public final static String getUserBillList="https://api.lease-app.example/lease/Pay/getUserBillList";//荷包明细
    public final static String getPersonalCallingOrderList="https://api.lease-app.example/lease/PersonalOrder/getPersonalCallingOrderList";//机手待接单列表
    public final static String getPersonalWaitingStartOrderList="https://api.lease-app.example/lease/PersonalOrder/getPersonalWaitingStartOrderList";//机手待开工订单
    public final static String getPersonalWorkingOrderList="https://api.lease-app.example/lease/PersonalOrder/getPersonalWorkingOrderList";//机手施工中订单
    public final static String getCompanyWorkingOrderList=baseUrl+"/lease/CompanyOrder/getCompanyWorkingOrderList";//施工队施工中订单
    public final static String getPayBillList=baseUrl+"/lease/Pay/getPayBillList";//付款方账单
    public final static String getCompanyWaitingStartOrderList=baseUrl+"/lease/CompanyOrder/getCompanyWaitingStartOrderList";//获取施工队待开工订单
    public final static String getAcceptanceDetail=baseUrl+"/lease/Pay/getAcceptanceDetail";//承兑账单详情
    public final static String uploadAcceptanceBill=baseUrl+"/lease/Pay/uploadAcceptanceBill";//提交承兑账单img
    public final static String getOwnerBillList=baseUrl+"/lease/Pay/getOwnerBillList";//车主账单列表
    public final static String reviewAcceptanceBill=baseUrl+"/lease/Pay/reviewAcceptanceBill";//审核承兑账单
    public final static String getOverdueRecord=baseUrl+"/lease/Pay/getOverdueRecord";//逾期记录
    public final static String getAmountDetail=baseUrl+"/lease/Pay/getAmountDetail";//获取不同的配额详情
    public final static String payBill=baseUrl+"/lease/Pay/payBill";//车主付款
    public final static String getNoPayOrderList=baseUrl+"/lease/Order/getNoPayOrderList";//项目支付页面数据
    public final static String goToWork=baseUrl+"/lease/OwnerOrder/goToWork";//点击开工
    public final static String deleteChild=baseUrl+"/lease/User/deleteChild";//删除短信子账号
    public final static String getTempChildUserList=baseUrl+"/lease/TempChildUser/getChildUserList";//获取临时子账号列表
    public final static String deleteTempChildUser=baseUrl+"/lease/TempChildUser/deleteChildUser";//删除临时子账号
    public final static String addTempChildUser=baseUrl+"/lease/TempChildUser/addChildUser";//创建临时子账号
    public final static String fastLogin=baseUrl+"/lease/TempChildUser/fastLogin";//子账号登录
    public final static String confirmGoToWork=baseUrl+"/lease/Order/confirmGoToWork";//甲方确认开工
    public final static String joinAllData=baseUrl+"/job/Join/joinAllData";//查询加盟广告/一键招工/简历
    public final static String moreJob=baseUrl+"/job/Join/moreJob";//首页更多
    /**
     * The route segment is getAllFaqlist with a lower-case "l", which differs from the field name;
     * the literal path is what the server matches.
     */
    public final static String getAllFaqList=baseUrl+"/general/Faq/getAllFaqlist";//常见问题页面
    /**
     * From here through submitOrder every URL repeats the host literally rather than concatenating
     * baseUrl, so these entries do not follow a change to baseUrl. The cart routes use a
     * lower-case /lease/shopping segment; keep each path's casing exactly as written.
     */
    public final static String addShopNumber= "https://api.lease-app.example/lease/shopping/addNumber";//购物车数量加减
    public final static String getShopNumber="https://api.lease-app.example/lease/shopping/getShopNumber";//购物车数量
    public final static String updateLocator="https://api.lease-app.example/lease/Machine/updateLocator";//上传定位信息
    public final static String addShopping="https://api.lease-app.example/lease/shopping/addShopping";//加入购物车
    public final static String shoppingList="https://api.lease-app.example/lease/shopping/shoppingList";//购物车列表
    public final static String commitShoppingOrder="https://api.lease-app.example/lease/shopping/commitOrder";//购物车提交订单
    /**
     * Uses lower-case /lease/project, while the project list, add and delete routes near the top
     * use /lease/Project; the two casings are separate strings and are kept as written.
     */
    public final static String getNameimg="https://api.lease-app.example/lease/project/getNameimg";//根据项目名称获取logo
    /**
     * The route segment is deleShopping, which differs from the field name; keep the literal path.
     */
    public final static String deleteShopping="https://api.lease-app.example/lease/shopping/deleShopping";//购物车删除商品
    public final static String confirmShoppingOrder="https://api.lease-app.example/lease/shopping/confirmOrder";//购物车提交到确认订单页
    public final static String payShoppingOrder="https://api.lease-app.example/lease/shopping/paymentOrder";//确认订单生成订单，进入订单列表
    public final static String addOrder="https://api.lease-app.example/lease/Order/addOrder";//新增订单
    /**
     * Goes to /lease/Order/submitOrder, distinct from submitDiscoverOrder, which posts to
     * /lease/Discover/submitOrder; only the controller segment separates them.
     */
    public final static String submitOrder="https://api.lease-app.example/lease/Order/submitOrder";//车主发布向施工队订单
    /**
     * The resume entries return to building on baseUrl, so they follow any change to it, unlike
     * the literal-host block just above.
     */
    public final static String addResume = baseUrl + "/job/Resume/addResume";//添加机手简历
    public final static String mineResume = baseUrl + "/job/Resume/mineResume";//获取个人简历
    public final static String updateResume = baseUrl + "/job/Resume/updateResume";//编辑机手简历
    public final static String addFeedback=baseUrl + "/lease/System/addFeedback";//意见反馈
    public final static String payPrepaymentOrder=baseUrl + "/lease/Order/payPrepaymentOrder";//采购中订单支付
    /**
     * Uses lower-case /lease/discover, whereas getDiscoverMachineList and submitDiscoverOrder use
     * /lease/Discover; each string is sent as written, so keep the casing.
     */
    public final static String searchMachineList=baseUrl + "/lease/discover/searchMachineList";//机器型号搜索发现

}
