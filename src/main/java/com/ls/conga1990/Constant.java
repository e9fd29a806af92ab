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

    /**
     * The older gyroscope tables MachineActivity picks: D200 from Command_D200, D400 from
     * Command_D400, D900 from CommandUtils' D900 parse table (dp 2 switch, 3 mode, 5 state, 6 battery,
     * 14 fan "2"/"3"/"4" as SuctionDialog sends, 101 water) with D200's directions and find dp.
     */
    public static void initD200Map() {
        initGyroscopeMap(Command_D200.COMMAND_WORK_STATUS, Command_D200.COMMAND_ELECTRICITY, Command_D200.COMMAND_CLEAN_SWITCH,
                Command_D200.POWER_OPEN, Command_D200.POWER_OFF, Command_D200.COMMAND_CLEAN_MODE,
                new String[]{Command_D200.CLEAN_AUTO, Command_D200.CLEAN_WALL, Command_D200.CLEAN_SPOT, Command_D200.CLEAN_RANDOM, Command_D200.CLEAN_CHARGGO},
                Command_D200.COMMAND_MOVE_DIRECT, new String[]{Command_D200.FOWARD, Command_D200.BACKWARD, Command_D200.LEFT, Command_D200.RIGHT},
                Command_D200.COMMAND_FANS_STATUS, new String[]{Command_D200.FAN_STOP, Command_D200.FAN_NORMAL, Command_D200.FAN_MAX},
                Command_D200.COMMAND_FIND_ROBOT);
        initConsumables(Command_D200.COMMAND_MATERIAL_LIFE_BRUSH, Command_D200.COMMAND_MATERIAL_LIFE_ROLLBRU, Command_D200.COMMAND_MATERIAL_LIFE_HEPA,
                Command_D200.COMMAND_RESET_BRUSH, Command_D200.COMMAND_RESET_ROLLBRU, Command_D200.COMMAND_RESET_HEPA);
    }

    public static void initD400Map() {
        initGyroscopeMap(Command_D400.COMMAND_WORK_STATUS, Command_D400.COMMAND_ELECTRICITY, Command_D400.COMMAND_CLEAN_SWITCH,
                Command_D400.POWER_OPEN, Command_D400.POWER_OFF, Command_D400.COMMAND_CLEAN_MODE,
                new String[]{Command_D400.CLEAN_AUTO, Command_D400.CLEAN_WALL, Command_D400.CLEAN_SPOT, Command_D400.CLEAN_RANDOM, Command_D400.CLEAN_FIND_STA},
                Command_D400.COMMAND_MOVE_DIRECT, new String[]{Command_D400.MOVE_FORWARD, Command_D400.MOVE_BACK, Command_D400.MOVE_LEFT, Command_D400.MOVE_RIGHT},
                Command_D400.COMMAND_FANS_STATUS, new String[]{Command_D400.FAN_STOP, Command_D400.FAN_NORMAL, Command_D400.FAN_MAX},
                Command_D400.COMMAND_FIND_ROBOT);
        initConsumables(Command_D400.COMMAND_MATERIAL_LIFE_BRUSH, Command_D400.COMMAND_MATERIAL_LIFE_ROLLBRU, Command_D400.COMMAND_MATERIAL_LIFE_HEPA,
                Command_D400.COMMAND_RESET_BRUSH, Command_D400.COMMAND_RESET_ROLLBRU, Command_D400.COMMAND_RESET_HEPA);
    }

    public static void initD900Map() {
        initGyroscopeMap("5", "6", "2", true, false, "3", new String[]{"smart", "wall_follow", "spiral", "random", "chargego"},
                Command_D200.COMMAND_MOVE_DIRECT, new String[]{Command_D200.FOWARD, Command_D200.BACKWARD, Command_D200.LEFT, Command_D200.RIGHT},
                "14", new String[]{"2", "3", "4"}, Command_D200.COMMAND_FIND_ROBOT);
        // The code names no D900 water values: these levels are the project's own choice.
        commandMap.put("WATER_MIN", new CommandBean("101", "1"));
        commandMap.put("WATER_NORNAL", new CommandBean("101", "2"));
        commandMap.put("WATER_MAX", new CommandBean("101", "3"));
        commandMap.put("PRESSURE_STATE_OPEN", new CommandBean("107", null));
        // CommandUtils' D900 parse table reads the lives on D200's dps 7-9.
        initConsumables(Command_D200.COMMAND_MATERIAL_LIFE_BRUSH, Command_D200.COMMAND_MATERIAL_LIFE_ROLLBRU, Command_D200.COMMAND_MATERIAL_LIFE_HEPA,
                Command_D200.COMMAND_RESET_BRUSH, Command_D200.COMMAND_RESET_ROLLBRU, Command_D200.COMMAND_RESET_HEPA);
    }

    /**
     * Consumable lives and resets, as ConsumableActivity reads them. The code names no sensor dp for
     * these series: the E-series ones are the project's choice (a robot without it shows 100%).
     */
    private static void initConsumables(String brush, String rollBrush, String hepa, String resetBrush, String resetRollBrush, String resetHepa) {
        commandMap.put("BRUSH_LIFE", new CommandBean(brush, null));
        commandMap.put("ROLL_BRUSH_LIFE", new CommandBean(rollBrush, null));
        commandMap.put("HEPA_LIFE", new CommandBean(hepa, null));
        commandMap.put("SENSOR_LIFE", new CommandBean(Command_D500.COMMAND_MATERIAL_LIFE_SENSOR, null));
        commandMap.put("RESET_BRUSH", new CommandBean(resetBrush, true));
        commandMap.put("RESET_ROLL_BRUSH", new CommandBean(resetRollBrush, true));
        commandMap.put("RESET_HEPA", new CommandBean(resetHepa, true));
        commandMap.put("RESET_SENSOR", new CommandBean(Command_D500.COMMAND_RESET_SENSOR, true));
    }

    /** modes: auto, wall, spot, random, dock; moves: forward, backward, left, right; fans: stop, normal, max. */
    private static void initGyroscopeMap(String work, String battery, String switchDp, Object on, Object off, String modeDp,
                                         String[] modes, String moveDp, String[] moves, String fanDp, String[] fans, String findDp) {
        commandMap.clear();
        commandMap.put("WORK_STATUS", new CommandBean(work, null));
        commandMap.put("ELECTRICITY", new CommandBean(battery, null));
        commandMap.put("CLEAN_SWITCH", new CommandBean(switchDp, null));
        commandMap.put("CLEAN_SWITCH_ON", new CommandBean(switchDp, on));
        commandMap.put("CLEAN_SWITCH_OFF", new CommandBean(switchDp, off));
        String[] modeKeys = {"CLEAN_AUTO", "CLEAN_WALL", "CLEAN_SPOT", "CLEAN_RANDOM", "FIND_STA"};
        for (int i = 0; i < modeKeys.length; i++) commandMap.put(modeKeys[i], new CommandBean(modeDp, modes[i]));
        String[] moveKeys = {"FOWARD", "BACKWARD", "LEFT", "RIGHT"};
        for (int i = 0; i < moveKeys.length; i++) commandMap.put(moveKeys[i], new CommandBean(moveDp, moves[i]));
        String[] fanKeys = {"FAN_STOP", "FAN_NORMAL", "FAN_MAX"};
        for (int i = 0; i < fanKeys.length; i++) commandMap.put(fanKeys[i], new CommandBean(fanDp, fans[i]));
        commandMap.put("FIND_ROBOT", new CommandBean(findDp, true));
    }
}
