/*
 * Builds an app folder on external storage, then derives cache and crash-image subfolders from it,
 * deletes single files and empties folders. One of the two initAppFileFolder overloads must run
 * first. They set the static filePath that getCacheFilePath, getCacheImageFile and
 * getCrashFilePath all prepend, and before that, string concatenation turns the null filePath into
 * a path starting with "null". Each getter creates its folder on demand with mkdir, which makes
 * only the last level, so the parent folder must already exist.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * Public and not final, so assigning it changes the folder that both getCacheFilePath and
     * getCrashFilePath return.
     */
    public static String cacheFileName = "Conga1990CacheFile";
    private static String crashImageName = "Conga1990CrashImage";
    private static String filePath;

    public static void initAppFileFolder(){
        // getSDCardPath() already ends with a separator, so the folder name is appended as a
        // direct child of the storage root.
        filePath = FileUtils.getSDCardPath()+"Conga1990File";
        File file = new File(filePath);
        if(!file.exists()){
            file.mkdir();
        }
    }

    public static void initAppFileFolder(Context context){
        // Same as the no-argument overload, but the base comes from getSDCardPath(context), which
        // on Android 10 and later is the app-specific external files folder.
        filePath = FileUtils.getSDCardPath(context)+"Conga1990File";
        File file = new File(filePath);
        if(!file.exists()){
            file.mkdir();
        }
    }

    public static String getCacheFilePath(){
        String cacheFilePath = filePath+ File.separator+cacheFileName;
        File file = new File(cacheFilePath);
        if(!file.exists()){
            file.mkdir();
        }

        return file.getAbsolutePath();
    }

    /**
     * 获得异常图片缓存路径
     */
    public static File getCacheImageFile(){
        String cacheImagePath = filePath+ File.separator+crashImageName;
        File file = new File(cacheImagePath);
        if(!file.exists()){
            file.mkdir();
        }

        return file;
    }


    /**
     * 获得异常缓存路径
     */
    public static String getCrashFilePath(){
        // Builds the same path as getCacheFilePath from cacheFileName, so crash files and cache
        // files share one folder.
        String cacheFilePath = filePath+ File.separator+cacheFileName;
        File file = new File(cacheFilePath);
        if(!file.exists()){
            file.mkdir();
        }

        return file.getAbsolutePath();
    }

    /**
     * 删除图片缓存文件夹下图片
     * @param imgPath   被删除图片路径
     */
    public static void delImageWithPath(String imgPath){
        if(TextUtils.isEmpty(imgPath)){
            return;
        }

        File file = new File(imgPath);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 清楚缓存目录数据
     */
    public void cleanFileWithCache(Context context) {
        // context is not used; the target is always the crash-image folder from getCacheImageFile.
        File file = getCacheImageFile();
        cleaFile(file);
    }

    /**
     * 清除文件夹所有文件
     */
    public static void cleaFile(File file){
        // Only direct children are deleted, and File.delete fails on a non-empty subfolder, so
        // nested folders and their contents stay.
        if(file.exists()){
            File[] list = file.listFiles();
            // listFiles() 对非目录返回 null
            if(list == null){
                return;
            }
            for(File fileTemp:list){
                if(fileTemp!=null){
                    fileTemp.delete();
                }
            }
        }
    }


    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getSDCardPath(Context context) {
        // 判断SDCard是否存在
        boolean sdcardExist=Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        String fullPath = "";
        // With media mounted, API 29 and later use getExternalFilesDir(null) and older versions
        // use the public storage root. When no media is mounted, the system root directory is used
        // instead.
        if (sdcardExist) {
            // 适配安卓10
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fullPath = context.getExternalFilesDir(null).getAbsolutePath();
            }else{
                fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        }else{
            fullPath = Environment.getRootDirectory().getAbsolutePath();
        }
        return fullPath + File.separator;
    }
}
