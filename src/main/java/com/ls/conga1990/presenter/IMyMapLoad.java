/*
 * Map-management operations: list, save, switch, replace, rename and delete maps. Every method is
 * abstract, so an implementer must provide each one.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.bean.LaserMapBean;

import java.util.ArrayList;

public interface IMyMapLoad {

   void getMapList();

   void showCloseSaveMapDialog();

   void saveNewMap(int mapId);

   void switchMap(int bucketId);

   void replaceMap(int mapId, String fileId);

   void editMapName(int mapId, String editMapName);

   void deleteMap(int fileId);

   void deleteAllMap(ArrayList<LaserMapBean> mapBeanArrayList);

}
