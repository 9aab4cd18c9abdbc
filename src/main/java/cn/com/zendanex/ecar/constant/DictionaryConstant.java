/*
 * Holds the codes used to pick data dictionary lists. The String constants are dictionary numbers.
 * The int constants (DATA_WAY_REQUEST, DATA_WAY_LIST, DATA_WAY_SDDC_DKZT and the
 * DATA_WAY_LOCALITY_* family) are small numeric selectors kept apart from those strings. Several
 * String names share one value, and each is still a separate constant that must be edited on its
 * own. Every field is a compile-time constant, which Java copies into each class that reads it, so
 * a changed value reaches a caller only after that caller is recompiled.
 */
package cn.com.zendanex.ecar.constant;

/**
 * Has only static final fields, so it is used through its names and no instance carries any state.
 */
public class DictionaryConstant {
    // todo:数据字典数据格式 ：1(固定值，请求接口用)	String 数据字典编号	String 数据字典对应的数字编码
    public static final int DATA_WAY_REQUEST = 1;
    /**
     * All int constants in this class are distinct, covering 1 through 15 and 20 through 27, so no
     * two names can match the same case; no constant takes 16 to 19.
     */
    public static final int DATA_WAY_LIST = 2;  //数据字典列表
    //常量后补充的数字为字典对应的数字编码
    public static final String DATA_WAY_SQRZW = "1010016";   //申请人职位
    public static final String DATA_WAY_GJ = "1090004";//国籍
    public static final String DATA_WAY_ZW = "1010016";//职务
    public static final String DATA_WAY_SRLY = "1080024"; //收入来源
    public static final String DATA_WAY_JZZT = "1010178";
    public static final String DATA_WAY_ZJLX = "1000081";//证件类型
    public static final String DATA_WAY_SSHY = "9916";//所属行业
    public static final String DATA_WAY_QYXZ = "9915";//企业性质
    public static final String DATA_WAY_YSQRGX = "1030043";
    public static final String DATA_WAY_NF = "1010073";
    /**
     * "1000005" is also held by DATA_WAY_SFWC and DATA_WAY_SFSFDK, while DATA_WAY_SF2 and
     * DATA_WAY_SFYDK hold different codes.
     */
    public static final String DATA_WAY_SF = "1000005";
    public static final String DATA_WAY_HYZK = "1010043";
    /**
     * Marital status has three codes: DATA_WAY_HYZK "1010043", this one, and DATA_WAY_HYZK3
     * "1028". The values differ, so the names are not interchangeable.
     */
    public static final String DATA_WAY_HYZK2 = "201808"; //婚姻状况
    public static final String DATA_WAY_MZ = "1010151";
    public static final String DATA_WAY_XL = "9914";
    /**
     * Differs from DATA_WAY_XL ("9914"), so the two education constants are separate codes.
     */
    public static final String DATA_WAY_XL2 = "1032"; //学历
    public static final String DATA_WAY_ZWu = "1010191";//职务u
    public static final String DATA_WAY_YW = "100500";//业务
    /**
     * DATA_WAY_CLLX holds the same value, although its comment describes vehicle source.
     */
    public static final String DATA_WAY_YWLX = "1010007"; //业务类型
    public static final String DATA_WAY_ZY = "1010090";//押验车标志,目前不知道什么意思
    public static final String DATA_WAY_GPSCS = "1030017";
    public static final String DATA_WAY_GPSGS = "1090112";
    public static final String DATA_WAY_BXQX = "18083001";//保险期限
    public static final String DATA_WAY_HKPL = "1010011";//还款频率
    public static final String DATA_WAY_YJDZ = "1080023";//带展示的邮寄动作的邮寄方式(包含邮寄对象)
    public static final String DATA_WAY_YJDZ_2 = "18082305";//邮寄方式(不包含邮寄对象)
    public static final String DATA_WAY_YJDZ_3 = "18082307";
    public static final String DATA_WAY_JSFS = "1080001";
    public static final String DATA_WAY_CLZT = "1040009";
    public static final String DATA_WAY_JXSJB = "1080030";
    public static final String DATA_WAY_HK = "201801";
    public static final String DATA_WAY_HKQK = "20181010";
    /**
     * An int selector, not a dictionary code. The String DATA_WAY_HKPL ("1010011") carries the
     * same label, but the two cannot stand in for each other because their types differ.
     */
    public static final int DATA_WAY_LOCALITY_HKPL = 10; //还款频率
    /**
     * Pairs with the String DATA_WAY_HZSD ("2017010201") in the same way, one int and one String
     * under one label.
     */
    public static final int DATA_WAY_LOCALITY_HZSD = 11; //还租速度
    public static final int DATA_WAY_LOCALITY_SPYJ = 7; //末级审批意见
    public static final int DATA_WAY_LOCALITY_SPYJ2 = 8; //前3级审批意见
    public static final int DATA_WAY_LOCALITY_SPYJ3 = 9; //停审/暂缓理由
    public static final int DATA_WAY_LOCALITY_RZQX = 6; //融资期限、锁价期限
    public static final String DATA_WAY_KPLX = "1010051";
    /**
     * Same code as DATA_WAY_BZJJSFS, which is labelled as the rent settlement method.
     */
    public static final String DATA_WAY_FWFJSFS = "1090078";
    public static final String DATA_WAY_TXFS = "1010066";
    public static final String DATA_WAY_CSHY = "1010019";
    public static final String DATA_WAY_CSHY2 = "1010070";
    public static final String DATA_WAY_QYGS = "18041102";
    public static final String DATA_WAY_RLLB = "2020101301";
    public static final String DATA_WAY_GSZT = "2020001";//挂失状态
    public static final String DATA_WAY_FYLX = "2020002";//费用类型
    public static final String DATA_WAY_FYJSFS = "1030044";
    public static final String DATA_WAY_MJLX = "1000080";

    public static final String DATA_WAY_SPRFS = "19011601"; //审批人员分类
    public static final String DATA_WAY_SJGCRLX= "1010009"; //上架归属业务类型
    public static final String DATA_WAY_BZJSFCD ="1010082"; //业务类型

    public static final String DATA_WAY_KHLX = "1027";   //客户类型
    public static final String DATA_WAY_HYZK3 = "1028";   //婚姻状态

    public static final String DATA_WAY_SQLX = "1010037"; //申请类型

    public static final String DATA_WAY_GSLX = "1801241"; //公司类型（融资租赁公司）
    public static final String DATA_WAY_JYQX = "1801245"; //经营期限
    public static final int DATA_WAY_LOCALITY_WHETHERLIST = 3; //是否列表

    public static final String DATA_WAY_HZSD = "2017010201"; //还租速度

    public static final String DATA_WAY_KKFS = "1040002";//扣款方式

    public static final String DATA_WAY_CLLX = "1010007";  //车辆来源
    public static final String DATA_WAY_CLFL = "399999";  //车辆分类
    public static final String DATA_WAY_CLXL = "1010086";  //车辆型号
    public static final String DATA_WAY_CLZLLX = "10100081";  //车辆种类类型
    public static final String DATA_WAY_CLDL = "1010087";  //车辆大类
    public static final String DATA_WAY_CLYT = "1010058";  //车辆用途
    public static final String DATA_WAY_CLYSXLZK = "2018022803";  //次级评估点车辆颜色
    public static final String DATA_WAY_CLRL = "2018022804";  //次级评估点车辆燃料

    public static final String DATA_WAY_JZLX = "18082303";  //抵押权人
    public static final String DATA_WAY_JZZK = "18022701";  //抵押权人
    public static final String DATA_WAY_JZXX = "18082304";  //抵押权人

    public static final String DATA_WAY_DCYSJL = "2018022802";  //调查员结论

    /**
     * Lacks the DATA_WAY_ prefix but is a String code like the rest, with the same value as
     * DATA_WAY_XW.
     */
    public static final String APPLY_CAR_INFO_TYPE = "1010088";   //新车评估

    public static final String DATA_WAY_CZRHYJY = "2018022601";  //抵押权人

    public static final String DATA_WAY_CLJYCS = "2019091101";  //车辆经营场所

    public static final String DATA_WAY_YFJSPLJFS = "2018022805";  //抵押权人

    public static final String DATA_WAY_SF2 = "2019091102";  //是否（适用于hk2017接口）

    /**
     * Same value as DATA_WAY_YSQRGX, so these two names carry one code.
     */
    public static final String DATA_WAY_DYQK = "1030043";    //抵押权人
    public static final String DATA_WAY_ZCLX = "2018031901";   //总成类型
    public static final String DATA_WAY_BJKPFS = "2018031401";   //保单凯贝方式

    //注册门槛
    public static final String DATA_WAY_KHSX = "1010022"; //客户属性
    public static final String DATA_WAY_BZJSQFS = "1080002"; //本租金收取方式
    public static final String DATA_WAY_BZJJSFS = "1090078"; //本租金结算方式
    public static final String DATA_WAY_HKKZHLX = "1000003"; //还款扣账户类型
    /**
     * "1000013" is also held by DATA_WAY_SDDC_KHH and DATA_WAY_FKTJ_SKFYH, three names for one
     * code.
     */
    public static final String DATA_WAY_HKKKHH = "1000013"; //还款扣款开户行
    public static final String DATA_WAY_THHTJFS = "1010057"; //退回合同接收形式
    /**
     * Same code as DATA_WAY_ZZNX, even though the comments on the two name different things.
     */
    public static final String DATA_WAY_JZNX = "1010148"; //奖罚机制交罚形式

    //承租人信息
    public static final String DATA_WAY_YCZRGX = "1010034"; //承租人联系人信息中与承租人关系(value 不同于跟进人员)
    public static final String DATA_WAY_SFWC = "1000005"; //是否为承租人共同经营人(与SFYDK是相同取值)
    /**
     * Equal to DATA_WAY_YCZRGX ("1010034"), while DATA_WAY_YCZRGX2 is a different code, "105007".
     */
    public static final String DATA_WAY_SHYHSQRGX = "1010034"; //上海银行授权人的关系(讨论会统一Select用的数据字典)
    /**
     * Same value as DATA_WAY_YW.
     */
    public static final String DATA_WAY_DEHKLY = "100500"; //代扣还款来源(讨论会统一Select用的数据字典)
    public static final String DATA_WAY_SFSFDK = "1000005"; //是否是首付款(与SFYDK是相同取值)

    //融资租赁合同
    public static final String DATA_WAY_HJLX = "10300177"; //户籍类型
    public static final String DATA_WAY_ZGXW = "10300162"; //最高学位
    public static final String DATA_WAY_FCLX = "9917"; //房产类型
    public static final String DATA_WAY_XW = "1010088";
    public static final String DATA_WAY_HKFS = "1010010"; //还款方式
    /**
     * Same five-digit value as DATA_WAY_CZRZJLX2.
     */
    public static final String DATA_WAY_ZSRZZJLX = "10100"; //租赁人证件类型(讨论会统一Select用的数据字典)

    //租赁人信息
    public static final String DATA_WAY_XB = "1000004"; //性别
    /**
     * Sex appears three times: DATA_WAY_XB "1000004", this code, and the int DATA_WAY_LOCALITY_SEX
     * 20.
     */
    public static final String DATA_WAY_XB2 = "201809"; //性别
    public static final String DATA_WAY_JZGX = "1010193"; //与租赁人关系
    public static final String DATA_WAY_YGSGX = "18082309"; //与公司(法定代表人)关系（1：是 2：否）
    public static final String DATA_WAY_ZYSRLY = "18082306"; //主要收入来源
    public static final String DATA_WAY_SQRSRLY = "1007"; //申请人收入来源
    public static final String DATA_WAY_SQRJZLX = "2020092101";
    public static final String DATA_WAY_SQSZC = "1010018";
    /**
     * Same value as DATA_WAY_ZC.
     */
    public static final String DATA_WAY_SQSZC2 = "1010192";
    //注册门槛
    public static final String DATA_WAY_CZLX = "1010067"; //承租类型
    public static final String DATA_WAY_ZXQD = "20171020"; //征信渠道
    public static final String DATA_WAY_ZC = "1010192"; //注册资本

    //车辆信息
    public static final String DATA_WAY_TXCDFS = "1060016"; //通讯沟通方式

    //车辆抵押信息
    public static final String DATA_WAY_FWXZ = "1010150"; //房屋性质

    //租赁人信息
    public static final String DATA_WAY_SFCE = "1080029"; //社保参保是否长期
    public static final String DATA_WAY_CZRZJLX2 = "10100"; //证件类型
    public static final String DATA_WAY_CZRZJLX = "9902"; //共同经营人证件类型
    public static final String DATA_WAY_SDDC_KHH = "1000013"; //开户行
    public static final String DATA_WAY_SDDC_CLLX = "1080031";
    public static final String DATA_WAY_SDDC_DKZL = "1080032";
    /**
     * Unlike its SDDC neighbours this is an int, and no other int constant here uses 12.
     */
    public static final int DATA_WAY_SDDC_DKZT = 12;

    public static final String DATA_WAY_JJLX = "94"; // 进件类型

    public static final String DATA_WAY_RZJSQ_ZLQX = "20180710"; //融资租赁合同-重新审批锁价日期锁价期数下拉框日期

    public static final String DATA_WAY_GCMD = "1010044";//过程满单	过程满单
    public static final String DATA_WAY_GCYY = "1001030";//过程拒件	过程拒件

    //客户关系
    public static final String DATA_WAY_YCZRGX2 = "105007"; //承租人联系人信息中与承租人关系(value 不同于跟进人员)
    public static final String DATA_WAY_YJDZ2 = "105006"; //与跟进人员的关系(讨论会统一Select用的数据字典)

    public static final String DATA_WAY_YSQRGX1 = "18081501"; //与授权人关系（续租家访）
    public static final String DATA_WAY_YSQRGX2 = "18090201"; //与授权人关系（购买家访）
    public static final String DATA_WAY_JTSRLY = "105005"; //购买家访和续租家访的家庭收入来源
    public static final String DATA_WAY_JRZC = "105004"; //续租家访融资成分
    public static final String DATA_WAY_ZZJGLX = "19060301"; //贷后回访-组织机构类型
    public static final String DATA_WAY_ZHLB = "19060403"; //贷后回访-账户类别
    public static final String DATA_WAY_JYZK = "1010089"; //经营状况【贷后回访】
    public static final String DATA_WAY_QYGM = "19060401"; //企业规模【贷后回访】

    public static final String DATA_WAY_QDXS = "1000105"; //渠道类型
    public static final String DATA_WAY_YGGM = "1010149"; //员工规模 （融资租赁合同、企业承租人信息、企业承租人共同经营信息中，慢慢学习一下）

    public static final String DATA_WAY_ZYCLLX = "1006"; //主营车辆信息

    public static final String DATA_WAY_ZZNX = "1010148"; //住宅情况
    /**
     * Its value "180309" differs from the "1000005" held by DATA_WAY_SF, DATA_WAY_SFWC and
     * DATA_WAY_SFSFDK, so it is a separate code.
     */
    public static final String DATA_WAY_SFYDK = "180309"; // 是否 （与上面的相同）

    public static final String DATA_WAY_KPSX = "190612"; // 客户属性 （240c的客户属性）

    public static final String DATA_WAY_YSR = "1008"; // 源申请人

    //根据省份城市代号读取所需数据
    public static final int DATA_WAY_LOCALITY_AGREE = 15; //同意决议

    public static final int DATA_WAY_LOCALITY_AGREE_REJECT = 5; //拒件理由

    public static final int DATA_WAY_LOCALITY_YJZT = 13; //复用 节点/状态/信审家访行为
    public static final int DATA_WAY_LOCALITY_AGREE_REJECT_REFUSE = 14; //拒件再提交需知
    /**
     * The int selectors resume at 20 here and run without gaps up to 27.
     */
    public static final int DATA_WAY_LOCALITY_SEX = 20; //性别

    public static final int DATA_WAY_LOCALITY_REG_RESIDENCE = 21;   //户籍类型

    public static final int DATA_WAY_LOCALITY_RELATION = 22;   //与承租人本人关系
    public static final int DATA_WAY_LOCALITY_ID_TYPE = 23;   //证件类型
    public static final int DATA_WAY_LOCALITY_ENT_CERT_TYPE = 24;   //证件类型
    public static final int DATA_WAY_LOCALITY_ETP_STS = 25;   //企业状态
    
    public static final int DATA_WAY_LOCALITY_CUSTOMER_TYPE = 26; //客户类型
    
    public static final int DATA_WAY_LOCALITY_NUMLIST = 4; //数字列表

    public static final int DATA_WAY_LOCALITY_REG_CAP_CURRENCY = 27; //注册资本币种

    /**
     * The reject and refuse codes differ only in the last digit, "1010053" and "1010054", so
     * swapping the two names changes what each caller passes.
     */
    public static final String DATA_WAY_SPBM_REJECT = "1010053"; //退件
    public static final String DATA_WAY_SPBM_REFUSE = "1010054"; //拒件

    public static final String DATA_WAY_FKTJ_FKDX = "20180629";
    
    /**
     * Third name for "1000013", alongside DATA_WAY_HKKKHH and DATA_WAY_SDDC_KHH.
     */
    public static final String DATA_WAY_FKTJ_SKFYH = "1000013"; //银行账号信息(收款方银行)

}
