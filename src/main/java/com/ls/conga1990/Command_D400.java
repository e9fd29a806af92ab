package com.ls.conga1990;

/**
 * D400 command IDs mostly lie in 101-121, but lamp, clean area and fault keep short IDs ("1",
 * "14", "17"). The fault ID is "17" here but "18" on D200.
 */
public class Command_D400 {

    /*电源*/
    public static final String POWER_OPEN = "1";//电源打开
    /**
     * Power uses the strings "1" and "0", not the booleans D200 uses.
     */
    public static final String POWER_OFF = "0";//电源关闭

    /**工作状态*/
    public static final String WORK_CLEANING = "CLEANING";//清扫中
    public static final String WORK_SLEEP = "SLEEP";//休眠（不工作）
    public static final String WORK_CLEAN_COMP = "CLEAN_COMP";//清扫完成
    public static final String WORK_CHARGING_DC = "CHARGING_DC";//充电中(直流手动摆放)
    public static final String WORK_CHARG_COMP = "CHARG_COMP";//充电完成
    public static final String WORK_FIND_STA = "FIND_STA";//	自动寻桩中
    public static final String WORK_HALTING = "HALTING";//待命状态
    /**
     * Charging can arrive as CHARGING_DC or CHARGING_STA, so a "charging" check must accept both.
     */
    public static final String WORK_CHARGING_STA = "CHARGING_STA";//充电中(通过充电基座充的电)

    /*吸力*/
    public static final String FAN_STOP = "FANHALTING";//无风力
    /**
     * D500 reuses these fan tokens, but it maps "FANHALTING" to FAN_MIN rather than to a stopped
     * fan.
     */
    public static final String FAN_NORMAL = "FANNORAM";//中风力
    public static final String FAN_MAX = "FANMAX";//大风力

    /***清洁模式*/
    public static final String CLEAN_FIND_STA = "find_sta";//自动寻桩
    public static final String CLEAN_SPOT = "clean_spot";//定点
    public static final String CLEAN_WALL = "clean_wall";//沿边
    public static final String CLEAN_RANDOM = "clean_random";//随机
    public static final String CLEAN_AUTO = "clean_auto";//自动
    /**
     * This is the four-letter string "null", not a Java null. It must be compared with equals, and
     * a null reference never matches it.
     */
    public static final String CLEAN_NULL = "null";//无模式

    /**控制方向**/
    public static final String MOVE_FORWARD = "MoveForward";//前进
    public static final String MOVE_BACK = "MoveBackward";//后退
    public static final String MOVE_LEFT = "MoveLeft";//左
    public static final String MOVE_RIGHT = "MoveRight";//右
    public static final String MOVE_STOP = "stop";//暂停

    /**故障项*/
    public static final String FAULT_CLIFF = "1";//防跌落	follow
    /**
     * Each fault code is a distinct power of two, so each occupies one bit: 1, 2, 4 up to 512.
     * FAULT_NONE "0" has no bit set. The codes are decimal strings, so a combined value such as 6
     * (2 + 4) matches none of them by string equality and needs parsing first.
     */
    public static final String FAULT_IMP = "2";//碰撞	follow
    public static final String FAULT_WHL = "4";//轮子	follow
    public static final String FAULT_BRUSH = "8";//边刷	follow
    public static final String FAULT_FAN = "16";//风机	follow
    public static final String FAULT_ROLLBRUSH = "32";//滚刷	follow
    public static final String FAULT_LOWPOWER = "64";//电量过低	follow
    public static final String FAULT_GIVEUP = "128";//任务取消	follow
    public static final String FAULT_NODUST = "256";//尘盒未安装	follow
    public static final String FAULT_NONE_DUST_BOX = "512";//拍尘失败（禁止清扫）
    public static final String FAULT_NONE = "0";//无故障(用于恢复故障/预警)

    /** 开关灯 */
    public static final String COMMAND_LAMP = "1";
    /** 工作状态 // 	查询扫地机当前工作状态；需要在获取参数里面带上APP通知”跟随扫地机状态“*/
    public static final String COMMAND_WORK_STATUS = "101";
    /** 清洁模式 // 设置扫地机的清洁模式*/
    public static final String COMMAND_CLEAN_MODE = "102";
    /** 风机模式 // 设置扫地机风机模式*/
    public static final String COMMAND_FANS_STATUS = "104";
    /** 控制模式 // 设置扫地机移动模式 发送stop表示停止控制*/
    public static final String COMMAND_MOVE_DIRECT = "105";
    /** 累计清扫时长 最大单元为天 中间无需间断*/
    public static final String COMMAND_CLEAN_TIME = "107";
    /** 剩余电量 */
    public static final String COMMAND_ELECTRICITY = "108";
    /** 查询当前已运行的时间 边刷 X小时 */
    public static final String COMMAND_MATERIAL_LIFE_BRUSH = "109";
    /** 查询当前已运行的时间 滚刷 X小时 */
    public static final String COMMAND_MATERIAL_LIFE_ROLLBRU = "110";
    /** 查询当前已运行的时间 HEPA X小时；*/
    public static final String COMMAND_MATERIAL_LIFE_HEPA = "111";
    /** 清扫开关 */
    public static final String COMMAND_CLEAN_SWITCH = "112";
    /** 重置边刷 */
    public static final String COMMAND_RESET_BRUSH = "113";
    /** 重置滚刷*/
    public static final String COMMAND_RESET_ROLLBRU = "114";
    /** 重置HEPA*/
    public static final String COMMAND_RESET_HEPA = "115";
    /** 寻找扫地机*/
    public static final String COMMAND_FIND_ROBOT = "116";
    /** 机器型号*/
    public static final String COMMAND_ROBOT_MODEL = "118";
    /** 数据采样*/
    public static final String COMMAND_DATA_SAMPLE = "119";
    /**定点面积，定点场景下，用户自定义的面积；
       参数：面积，0~10，单位平方米
      说明：定点时默认是0，需要完整获取 */
    public static final String COMMAND_CLEAN_AREA = "14";
    /**故障项 **/
    public static final String COMMAND_FALUT = "17";
    /**数据采样*/
    public static final String COMMAND_TEST = "121";
}
