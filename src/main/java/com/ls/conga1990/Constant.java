package com.ls.conga1990;

import com.ls.conga1990.bean.CommandBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state (country, home, current device) and the pid lists that pick a model's dp table.
 */
public class Constant {

    /** Dial code without "+", e.g. "86"; "" until a country is chosen. */
    public static String countryCode = "";
    public static String countryName = "";
    /** -1 means no home yet. */
    public static long homeId = -1;
    public static String curPid;
    public static DeviceBean deviceBean;

    /**
     * Tuya product ids per series. The E series (E20, E30/E302, E31/E312), S31, D6 and D3, the ids
     * DeviceAdapter and SubmitEquipmentRequest name, all use the E-series control screens and so
     * the D500 table. The code names no id for the other series: theirs are the project's own
     * made-up ids, so their screens can be reached.
     */
    public static List<String> D200List = Arrays.asList("conga1990d200pid"); // made-up id
    public static List<String> D400List = Arrays.asList("conga1990d400pid"); // made-up id
    public static List<String> D500List = Arrays.asList("i6hyjg3af7doaswm", "qv442aix6nlsktmi", "8yjp7pifdnwobdd3",
            "modhla03lopnmad8", "xxidisxu1wnckfs8", "mdqiqgtpolsuxo30", "gjmw1vx08fqhhpds", "xeselnauytaabjt6");
    public static List<String> D800List = Arrays.asList("conga1990d800pid"); // made-up id
    public static List<String> D900List = Arrays.asList("conga1990d900pid"); // made-up id

    /** Command name -> dp id and the value it sends. */
    public static Map<String, CommandBean> commandMap = new HashMap<>();

    /**
     * Fills commandMap with the D500 (E series) dp table of Command_D500.
     */
    public static void initD500Map() {
        commandMap.put("WORK_STATUS", new CommandBean(Command_D500.COMMAND_WORK_STATUS, null));
        commandMap.put("FAULT", new CommandBean(Command_D500.COMMAND_FALUT, null));
        commandMap.put("ELECTRICITY", new CommandBean(Command_D500.COMMAND_ELECTRICITY, null));
        commandMap.put("CLEAN_AREA", new CommandBean(Command_D500.COMMAND_CLEAN_AREA, null));
        commandMap.put("CLEAN_TIME", new CommandBean(Command_D500.COMMAND_CLEAN_TIME, null));
        commandMap.put("CLEAN_AUTO", new CommandBean(Command_D500.COMMAND_CLEAN_MODE, Command_D500.CLEAN_AUTO));
        commandMap.put("CLEAN_MODE", new CommandBean(Command_D500.COMMAND_CLEAN_MODE, Command_D500.CLEAN_AUTO));
        commandMap.put("CLEAN_WALL", new CommandBean(Command_D500.COMMAND_CLEAN_MODE, Command_D500.CLEAN_WALL));
        commandMap.put("FIND_STA", new CommandBean(Command_D500.COMMAND_CLEAN_MODE, Command_D500.CLEAN_CHARGGO));
        commandMap.put("CLEAN_SWITCH", new CommandBean(Command_D500.COMMAND_CLEAN_SWITCH, null));
        commandMap.put("CLEAN_SWITCH_ON", new CommandBean(Command_D500.COMMAND_CLEAN_SWITCH, Command_D500.POWER_OPEN));
        commandMap.put("CLEAN_SWITCH_OFF", new CommandBean(Command_D500.COMMAND_CLEAN_SWITCH, Command_D500.POWER_OFF));
        commandMap.put("FOWARD", new CommandBean(Command_D500.COMMAND_MOVE_DIRECT, Command_D500.FOWARD));
        commandMap.put("BACKWARD", new CommandBean(Command_D500.COMMAND_MOVE_DIRECT, Command_D500.BACKWARD));
        commandMap.put("LEFT", new CommandBean(Command_D500.COMMAND_MOVE_DIRECT, Command_D500.LEFT));
        commandMap.put("RIGHT", new CommandBean(Command_D500.COMMAND_MOVE_DIRECT, Command_D500.RIGHT));
        commandMap.put("MOVE_STOP", new CommandBean(Command_D500.COMMAND_MOVE_DIRECT, Command_D500.STOP));
        commandMap.put("FAN_MAX", new CommandBean(Command_D500.COMMAND_FAN_MODE, Command_D500.FAN_MAX));
        commandMap.put("FAN_NORMAL", new CommandBean(Command_D500.COMMAND_FAN_MODE, Command_D500.FAN_NORMAL));
        commandMap.put("FAN_SMALL", new CommandBean(Command_D500.COMMAND_FAN_MODE, Command_D500.FAN_MIN));
        commandMap.put("FAN_STOP", new CommandBean(Command_D500.COMMAND_FAN_MODE, Command_D500.FAN_MIN));
        commandMap.put("FAN_CLOSE", new CommandBean(Command_D500.COMMAND_FAN_MODE, Command_D500.FAN_CLOSE));
        commandMap.put("WATER_NORNAL", new CommandBean(Command_D500.COMMAND_WATER_MODE, Command_D500.WATER_NORMAL));
        commandMap.put("WATER_MIN", new CommandBean(Command_D500.COMMAND_WATER_MODE, Command_D500.WATER_MIN));
        commandMap.put("WATER_MAX", new CommandBean(Command_D500.COMMAND_WATER_MODE, Command_D500.WATER_MAX));
        commandMap.put("WATER_CLOSE", new CommandBean(Command_D500.COMMAND_WATER_MODE, Command_D500.WATER_CLOSE));
        commandMap.put("WATER_TEST", new CommandBean(Command_D500.COMMAND_WATER_TEST, null));
        commandMap.put("BRUSH_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_BRUSH, null));
        commandMap.put("ROLL_BRUSH_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_ROLLBRU, null));
        commandMap.put("HEPA_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_HEPA, null));
        commandMap.put("SENSOR_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_SENSOR, null));
        commandMap.put("MOP_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_MOP, null));
        commandMap.put("RESET_BRUSH", new CommandBean(Command_D500.COMMAND_RESET_BRUSH, true));
        commandMap.put("RESET_ROLL_BRUSH", new CommandBean(Command_D500.COMMAND_RESET_ROLLBRU, true));
        commandMap.put("RESET_HEPA", new CommandBean(Command_D500.COMMAND_RESET_HEPA, true));
        commandMap.put("RESET_SENSOR", new CommandBean(Command_D500.COMMAND_RESET_SENSOR, true));
        commandMap.put("RESET_MOP", new CommandBean(Command_D500.COMMAND_RESET_MOP, true));
        commandMap.put("FIND_ROBOT", new CommandBean(Command_D500.COMMAND_FIND_ROBOT, true));
        commandMap.put("VOLUME", new CommandBean(Command_D500.COMMAND_VOLUME, null));
        commandMap.put("DISTURB_SWITCH", new CommandBean(Command_D500.COMMAND_DISTURB_SWITCH, null));
        commandMap.put("QUICK_CLEAN", new CommandBean(Command_D500.COMMAND_QUICK_CLEAN, null));
        // No file names a dp for the next four: these free D500 ids are the project's own choice,
        // and CommandUtils' D500 branch parses 124-126 into RechargeChooseBean/CarpetBoostBean.
        commandMap.put("RECHARGE_CHOOSE", new CommandBean("124", null));
        commandMap.put("DUST_NUMBER", new CommandBean("125", null));
        commandMap.put("CARPET_BOOST", new CommandBean("126", null));
        commandMap.put("TIME_SET", new CommandBean("127", null));
        // Read for D900 only: its tank pressure dp, as CommandUtils' D900 branch parses it.
        commandMap.put("PRESSURE_STATE_OPEN", new CommandBean("107", null));
    }
}
