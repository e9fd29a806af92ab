package com.ls.conga1990;

/**
 * D500 mixes short command IDs (14, 16, 17, 19, 22, 24) with IDs from 101 to 133. Schedule times
 * in the payload notes are minutes from midnight: 600 is 10:00 and 720 is 12:00.
 */
public class Command_D500 {


    /*电源*/
    public static final String POWER_OPEN = "1";//电源打开
    /**
     * Power uses the strings "1" and "0", as on D400.
     */
    public static final String POWER_OFF = "0";//电源关闭

    /**工作状态*/
    public static final String WORK_CLEANING = "CLEANING";//清扫中
    public static final String WORK_SLEEP = "SLEEP";//休眠（不工作）
    /**
     * Docking is reported as "FIND_STA" here, the value D400 names WORK_FIND_STA, while D200 uses
     * "goto_charge".
     */
    public static final String WORK_DOCKING = "FIND_STA";//回础
    /**
     * Upper-case and lower-case state tokens coexist, and matching is case-sensitive, so each must
     * be compared exactly as written.
     */
    public static final String WORK_CLEAN_SPOT = "spot_clean";//定点
    public static final String WORK_CLEAN_EDGE = "wall_clean";//沿边
    public static final String WORK_CLEAN_RANDOM = "random_clean";//随机
    public static final String WORK_CLEANING_AUTO = "smart_clean";//自动清扫
    public static final String WORK_CLEAN_MOP = "mop_clean";//拖地清扫
    public static final String WORK_CLEAN_SROOM = "sroom_clean";//分区清扫
    public static final String WORK_CLEAN_COMP = "CLEAN_COMP";//清扫完成
    public static final String WORK_CHARG_COMP = "CHARG_COMP";//充电完成
    public static final String WORK_CHARG_FAULT = "fault";//故障
    public static final String WORK_HALTING = "HALTING";//待机
    /**
     * WORK_CHARGING_BASE and WORK_CHARGING_STA hold the same literal, so both names match the same
     * reported state.
     */
    public static final String WORK_CHARGING_BASE = "CHARGING_STA";//充电（基座）
    public static final String WORK_CHARGING_DC = "CHARGING_DC";//充电（手动充电取电源）
    public static final String WORK_CHARGING_STA = "CHARGING_STA";//充电（基座）

    /*吸力*/
    public static final String FAN_SILENT = "small";//安静
    /**
     * "small" is the value D200 uses for its medium fan level, so the same token means a different
     * level depending on the model.
     */
    public static final String FAN_SILENCE = "silence";//静音
    public static final String FAN_MOP = "mop";//仅拖地
    public static final String FAN_NORMAL = "FANNORAM";//中风力
    public static final String FAN_MAX = "FANMAX";//大风力
    public static final String FAN_MIN = "FANHALTING";//小风
    /**
     * "FANOFF" switches the fan off on this model. "FANHALTING" is the minimum level here,
     * although D400 uses it for no fan.
     */
    public static final String FAN_CLOSE = "FANOFF";//无风力（关机）

    public static final String WATER_MIN = "LOW";//低水位
    public static final String WATER_NORMAL = "MEDIUM";//中水位
    public static final String WATER_MAX = "HIGH";//高水位
    public static final String WATER_CLOSE = "NONE";//不出水（关水阀）
    /**
     * Both "NONE" and "OFF" close the water valve according to the water-mode command, so either
     * may need handling as "no water".
     */
    public static final String WATER_OFF = "OFF";//不出水（关水阀）

    /***清洁模式*/
    public static final String CLEAN_CHARGGO = "find_sta";//充电桩
    public static final String CLEAN_SPOT = "clean_spot";//定点
    public static final String CLEAN_WALL = "clean_wall";//沿边
    public static final String CLEAN_RANDOM = "clean_random";//随机
    public static final String CLEAN_AUTO = "clean_auto";//自动
    public static final String CLEAN_PARTIAL_BOW = "partial_bow";//局部地毯清扫
    /**
     * "mop" is also the value of FAN_MOP. A clean mode and a fan mode with this value are told
     * apart only by their commands, 102 and 104.
     */
    public static final String CLEAN_SCRUBBING = "mop";//单独拖地
    public static final String CLEAN_SROOM = "clean_sroom";//分区清扫
    /**
     * This is the literal string "null", not a Java null reference.
     */
    public static final String CLEAN_NULL = "null";//无模式

    /**控制方向**/
    public static final String FOWARD = "MoveForward";//前进
    public static final String BACKWARD = "MoveBackward";//后退
    public static final String LEFT = "MoveLeft";//左
    public static final String RIGHT = "MoveRight";//右
    public static final String STOP = "stop";//暂停

    /**故障项*/
    public static final String FAULT_NONE = "0";//无故障
    /**
     * Each fault code is a single bit, from 1 up to 16384 (1 << 14), well within int range. If
     * codes arrive combined, for example 2048 + 64 = 2112, the value must be parsed and tested
     * bitwise, because string equality matches only single codes.
     */
    public static final String FAULT_CLIFF = "1";//防跌落	follow
    public static final String FAULT_IMP = "2";//碰撞	follow
    public static final String FAULT_WHL = "4";//轮子	follow
    public static final String FAULT_BRUSH = "8";//边刷	follow
    public static final String FAULT_FAN = "16";//风机	follow
    public static final String FAULT_ROLLBRUSH = "32";//滚刷	follow
    public static final String FAULT_LOWPOWER = "64";//电量过低	follow
    public static final String FAULT_GIVEUP = "128";//任务取消	follow
    public static final String FAULT_NODUST = "256";//尘盒未安装	follow
    public static final String FAULT_MAGNETIC = "1024";//检测禁止线	follow
    public static final String FAULT_NONE_DUST_BOX = "512";//拍尘失败（禁止清扫）
    public static final String FAULT_BOX_FULL = "2048";//垃圾满
    public static final String FAULT_PRECIPITATION_ANOMALIES = "4096";//降水异常
    public static final String FAULT_BOX_ERROR = "256";//集尘盒异常
    public static final String FAULT_BOX_NOT_INSTALLED = "8192";//集尘盒未安装
    public static final String FAULT_FROM_GROUND = "16384";//机器从地面吸取液体

    /** 开关灯 */
    public static final String COMMAND_LAMP = "1";
    /** 寻找扫地机*/
    public static final String COMMAND_FIND_ROBOT = "116";
    /** 水位模式设置
    这个命令用于设置机器的水箱水位，值是 LOW 时，机器下面出水的水位量少；值是
    MEDIUM 时，机器下面出水量中等，值是 HIGH 时，机器下面出水量多。值为 OFF 或 NONE，则机器出水阀门关闭。
    */
    public static final String COMMAND_WATER_MODE = "117";
    /** 推送扫地机状态 */
    public static final String COMMAND_WORK_STATUS = "101";
    /** 获取实时或历史面积。
    使用说明：获取需要先订阅 topic，当下发后，上报电池状态到这个 topic；定点模式
    除外。定点模式下上报到打扫面积的 topic 上；
     */
    public static final String COMMAND_CLEAN_AREA = "14";
    /** 查询清洁记录
     查询清洁记录，包括最近 N 次（编号 0-9）的清洁时间、清洁面积和清洁时间；
     下发：后面不带参数，和可选的历史位置查询
     上报： {"area":0,"last_time":0,"bCmd":3}; area：面积，单位为平方米；last_time：
     清洁时长，单位为秒，bCmd：清洁模式
     *  合并设置栏目查询 10-11 的 3字段 locaLen locaX locaY
     */
    public static final String COMMAND_CLEAN_RECORD = "16";
    /** 清扫模式 // 设置扫地机的清洁模式*/
    public static final String COMMAND_CLEAN_MODE = "102";
    /** 风机模式 // 设置扫地机风机模式 */
    public static final String COMMAND_FAN_MODE = "104";
    /** 免骚扰模式开关
    设置扫地机的免打扰模式，开启的话，bOpen 为 1，关闭为 0，免打扰时间由开始时间 begin 和结束时间 end 分钟数的表示。
      发送参数：
           ｛”bOpen”:1, “begin”:695, “end”:176}
       bOpen：开关，1 开启，0 关闭
           begin：开始时间
       end：结束时间
    */
    public static final String COMMAND_DISTURB_SWITCH = "103";
    /** 控制模式 // 设置扫地机移动模式 发送stop表示停止控制*/
    public static final String COMMAND_MOVE_DIRECT = "105";
    /** 累计清扫时长 最大单元为天 中间无需间断*/
    public static final String COMMAND_CLEAN_TIME = "107";
    /** 剩余电量 */
    public static final String COMMAND_ELECTRICITY = "108";
    /** 查询边刷已使用的时间 */
    public static final String COMMAND_MATERIAL_LIFE_BRUSH = "109";
    /** 查询滚刷已使用的时间 */
    public static final String COMMAND_MATERIAL_LIFE_ROLLBRU = "110";
    /** 查询 HEPA 已使用的时间 */
    public static final String COMMAND_MATERIAL_LIFE_HEPA = "111";
    /** 清扫开关 */
    public static final String COMMAND_CLEAN_SWITCH = "112";
    /** 重置边刷 */
    public static final String COMMAND_RESET_BRUSH = "113";
    /** 重置滚刷*/
    public static final String COMMAND_RESET_ROLLBRU = "114";
    /** 重置HEPA*/
    public static final String COMMAND_RESET_HEPA = "115";
    /** 重置拖布
     */
    public static final String COMMAND_RESET_MOP = "119";


    /** 机器类型
    用于获取机器的名称，比如 D500 机器对应名称是：“D500_LS_03f49f”，这个值将用于
    布网的时候，以和机器进行关联。
     */
    public static final String COMMAND_ROBOT_MODEL = "118";
    /** 故障项 （该命令上报为周期性上报，必须向该主题下订阅消息） */
    public static final String COMMAND_FALUT = "17";
    /**自动清洁时程
    说明：app 设置的自动清洁时程；案例：10 点到 12 点启动清洁 30 分钟
    下发：
     {
     "starttime":“600”,
     "endtime":“720”,
     "weekdays":“0,1,2,3,4,5,6”,
     "enable":“30”
     }
     上报：和下发保持一致
     */
    public static final String COMMAND_QUICK_CLEAN = "123";

    /**
     * 数据采样
     */
    public static final String COMMAND_DATA_SAMPLE = "119";

    /**
     * 测试液路
     */
    public static final String COMMAND_WATER_TEST = "121";

    /**
     * 查询，设置语音
     */
    public static final String COMMAND_VOICE_ID = "132";


    /**
     * 查询，设置音量
     */
    public static final String COMMAND_VOLUME = "133";

    /**
     * 地图配置
     */
    public static final String COMMAND_MAP_CONFIG = "19";

    /**
     * 传感器重置
     */
    public static final String COMMAND_RESET_SENSOR = "22";

    /**
     * 传感器使用寿命
     */
    public static final String COMMAND_MATERIAL_LIFE_SENSOR = "24";
    /**
     * 拖布（地检）使用寿命，单位是 min
     */
    public static final String COMMAND_MATERIAL_LIFE_MOP = "118";

    /**
     * 复机重置线变更
     */
    public static final String COMMAND_DISTURB_INFO = "123";
}
