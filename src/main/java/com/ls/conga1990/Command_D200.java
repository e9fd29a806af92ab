/*
 * Holds the values for one robot model. Each constant pairs a power flag, work state, suction
 * level, cleaning mode, direction or fault with the exact string the robot reports or accepts, and
 * the COMMAND_ constants give each command's numeric-string identifier. Matching is by exact
 * string, so case matters: the work states mix "Cleaning" with lowercase values such as "standby".
 * Power is the only group held as booleans rather than strings.
 */
package com.ls.conga1990;

public class Command_D200 {


    /*电源*/
    public static final boolean POWER_OPEN = true;//电源打开
    /**
     * Boolean values, so power is compared as a flag, not against a reported string.
     */
    public static final boolean POWER_OFF = false;//电源关闭

    /**工作状态*/
    public static final String WORK_CLEANING = "Cleaning";//清扫中
    public static final String WORK_SLEEP = "Sleep";//休眠（不工作）
    /**
     * Shares "standby" with CLEAN_NULL, so a comparison by value alone cannot tell the halting
     * work state from the no-mode cleaning value.
     */
    public static final String WORK_HALTING = "standby";//待机
    /**
     * The reported docking state is "goto_charge", while the mode constant CLEAN_CHARGGO is
     * "chargego". A state check and a mode check therefore need different constants.
     */
    public static final String WORK_DOCKING = "goto_charge";//回础
    public static final String WORK_CHARGING = "charging";//充电
    /**
     * Reported states use the "*_clean" spelling, while the matching clean modes below use other
     * words, such as "spiral" for spot.
     */
    public static final String WORK_CLEAN_SPOT = "spot_clean";//定点
    public static final String WORK_CLEAN_EDGE = "wall_clean";//沿边
    public static final String WORK_CLEAN_RANDOM = "random_clean";//随机
    public static final String WORK_CLEANING_AUTO = "smart_clean";//自动清扫
    /**
     * Generic fault state only; the specific cause is one of the FAULT_ strings below.
     */
    public static final String WORK_FAULT = "fault";//故障
    public static final String WORK_CHARG_COMP = "charge_done";//充电完成

    /*吸力*/
    public static final String FAN_STOP = "normal";//无风力
    /**
     * The suction levels are compared as exact strings, so "small" is the middle level in this
     * set.
     */
    public static final String FAN_NORMAL = "small";//中风力
    public static final String FAN_MAX = "strong";//大风力

    /***清洁模式*/
    public static final String CLEAN_CHARGGO = "chargego";//充电桩
    public static final String CLEAN_SPOT = "spiral";//定点
    public static final String CLEAN_WALL = "wall_follow";//沿边
    public static final String CLEAN_RANDOM = "random";//随机
    public static final String CLEAN_AUTO = "smart";//自动
    public static final String CLEAN_NULL = "standby";//无模式

    /**控制方向**/
    public static final String FOWARD = "foward";//前进
    public static final String BACKWARD = "backward";//后退
    public static final String LEFT = "turn_left";//左
    public static final String RIGHT = "turn_right";//右
    public static final String STOP = "stop";//暂停

    /** 故障项 */
    public static final String FAULT_NONE = "FAULT_NONE";
    /**
     * Each fault value is the constant's name spelled as a string, except FAULT_IMP.
     */
    public static final String FAULT_LOWPOWER = "FAULT_LOWPOWER";
    public static final String FAULT_CLIFF = "FAULT_CLIFF";
    /**
     * The value is "FAULT_BUMP", not the constant's name, so matching received text must use this
     * value.
     */
    public static final String FAULT_IMP = "FAULT_BUMP";
    public static final String FAULT_NODUST = "FAULT_NODUST";
    public static final String FAULT_ROLLBRUSH = "FAULT_ROLLBRUSH";
    public static final String FAULT_BRUSH = "FAULT_BRUSH";
    public static final String FAULT_FAN = "FAULT_FAN";
    public static final String FAULT_VWALL = "FAULT_VWALL";
    public static final String FAULT_WHL = "FAULT_WHL";
    public static final String FAULT_GIVEUP = "FAULT_GIVEUP";


    /** 开关灯 */
    public static final String COMMAND_LAMP = "1";
    /** 清扫开关 */
    public static final String COMMAND_CLEAN_SWITCH = "2";
    /** 清扫模式 */
    public static final String COMMAND_CLEAN_MODE = "3";
    /** 控制模式 */
    public static final String COMMAND_MOVE_DIRECT = "4";
    /** 工作状态 */
    public static final String COMMAND_WORK_STATUS = "5";
    /** 剩余电量 */
    public static final String COMMAND_ELECTRICITY = "6";
    /** 边刷使用时间 */
    public static final String COMMAND_MATERIAL_LIFE_BRUSH = "7";
    /** 滚刷使用时间 */
    public static final String COMMAND_MATERIAL_LIFE_ROLLBRU = "8";
    /** HEPA使用时间 */
    public static final String COMMAND_MATERIAL_LIFE_HEPA = "9";
    /** 重置边刷 */
    public static final String COMMAND_RESET_BRUSH = "10";
    /** 重置滚刷 */
    public static final String COMMAND_RESET_ROLLBRU = "11";
    /** 重置HEPA */
    public static final String COMMAND_RESET_HEPA = "12";
    /** 寻找扫地机 */
    public static final String COMMAND_FIND_ROBOT = "13";

    /** 吸力模式 */
    public static final String COMMAND_FANS_STATUS = "14";
    /** 清扫时长 */
    public static final String COMMAND_CLEAN_TIME = "17";
    /**故障项 **/
    public static final String COMMAND_FALUT = "18";
}
