/*
 * Reads the server's ad configuration JSON and pushes it into the channel and controller
 * singletons. Each ad_detail entry becomes an AdControl, dropped when its ad_source does not
 * resolve to a loadable channel, and the rest are grouped by channel. For each group the channel
 * manager gets its app id and key and is registered per ad type with AdController, and with
 * ChannelManager for the types it lists. It then receives weights and per-position play limits
 * from its placements. Last, each control's largest play count becomes a default limit for its
 * channel and ad type.
 */
package com.games.gp.sdks.ad.models;

import android.text.TextUtils;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.biz.AdController;
import com.games.gp.sdks.ad.channel.BaseChannel;
import com.games.gp.sdks.ad.channel.ChannelManager;
import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.util.DataCenter;
import com.games.gp.sdks.ad.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Title:广告显示控制参数
 *
 */
public class ShowData {

    /**
     * One ad_ext entry: its show limit, its weight and its comma-separated position list.
     */
    private static class AdControlPlacement {
        public int adShowMaxCount;
        public int adProbable;
        public String pos;
    }

    private static class AdControl implements Comparable<AdControl> {
        /**
         * Largest ad_num across all ad_ext entries, never below 0.
         */
        public int timeForAll = 0;// 最大播放次数
        public ChannelType adChannel;// 广告sdk
        public PushType adtype;
        public String adUnitId;// 广告位id
        public String adAppId;// 广告app id
        public String adAppKey;// 广告 key
        private ArrayList<AdControlPlacement> placements;// 广告配置

        /**
         * Returns null when json is null or ad_source resolves to ChannelType.Null, which covers
         * unknown keys and managers that fail to load.
         */
        public static AdControl Parse(JSONObject json) {
            if (json == null)
                return null;
            AdControl res = new AdControl();
            res.adChannel = ChannelType.ParesType(json.optString("ad_source", ""));
            res.adtype = PushType.Parse(json.optInt("ad_type"));
            res.adUnitId = json.optString("ad_unit");
            if (res.adChannel == ChannelType.Null) {
                return null;
            }
            res.adAppId = json.optString("ad_app", "");
            res.adAppKey = json.optString("ad_key", "");
            JSONArray subArr = json.optJSONArray("ad_ext");
            if (subArr != null) {
                res.placements = new ArrayList<ShowData.AdControlPlacement>();
                for (int i = 0; i < subArr.length(); i++) {
                    try {
                        AdControlPlacement subItem = new AdControlPlacement();
                        JSONObject subItemJson = subArr.getJSONObject(i);
                        subItem.adShowMaxCount = subItemJson.optInt("ad_num", -1);
                        Logger.d("adShowMaxCount:" + subItem.adShowMaxCount);
                        // The maximum is taken before filtering, so rejected entries count too.
                        // Example: ad_ext [{ad_num:3, ad_probable:"50"}, {ad_num:5,
                        // ad_probable:""}] gives timeForAll 5, yet only the first placement is
                        // kept, because parsing "" throws and the catch skips that entry.
                        res.timeForAll = Math.max(res.timeForAll, subItem.adShowMaxCount);
                        Logger.d("timeForAll:" + res.timeForAll);
                        // Entries whose ad_num is 0, negative or absent (-1) are not stored;
                        // ad_probable must be a numeric string, or the entry is skipped.
                        if (subItem.adShowMaxCount > 0) {
                            subItem.adProbable = Integer.parseInt(subItemJson.optString("ad_probable", ""));
                            subItem.pos = subItemJson.optString("ad_pos", "");
                            res.placements.add(subItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return res;
        }

        // 按sdk类型排序
        public int compareTo(AdControl another) {
            // Orders by ChannelType declaration order.
            return this.adChannel.compareTo(another.adChannel);
        }
    }

    public static void Parse(JSONObject res) {
        try {
            // pop_type 0 selects PopType.概率 for every parsed ad type; any other value selects
            // PopType.顺序.
            int showType = JsonUtils.GetInt(res, "pop_type", 0);// 弹出广告方式
            // price defaults to "1" and is copied to AdSDKApi.price only when a Video entry
            // registers a channel.
            String price = JsonUtils.GetString(res, "price", "1");
            HashMap<ChannelType, ArrayList<AdControl>> mapControl = new HashMap<ChannelType, ArrayList<AdControl>>();// sdk->广告集合
            if (res.has("ad_detail")) {
                JSONArray subArr = res.optJSONArray("ad_detail");
                if (subArr != null && subArr.length() != 0) {
                    for (int i = 0; i < subArr.length(); i++) {
                        // getJSONObject throws on a non-object element, and the outer catch then
                        // abandons the whole parse.
                        AdControl ctl = AdControl.Parse(subArr.getJSONObject(i));
                        if (ctl != null) {
                            if (showType == 0) {
                                AdController.getInstance().setPopType(ctl.adtype, PopType.概率);
                            } else {
                                AdController.getInstance().setPopType(ctl.adtype, PopType.顺序);
                            }

                            if (!mapControl.containsKey(ctl.adChannel)) {
                                mapControl.put(ctl.adChannel, new ArrayList<AdControl>());
                            }
                            mapControl.get(ctl.adChannel).add(ctl);

                        }
                    }

                    Iterator<ChannelType> iterator = mapControl.keySet().iterator();// 根据sdk类型遍历
                    if (iterator != null) {
                        while (iterator.hasNext()) {// 遍历所有的sdk
                            ArrayList<AdControl> controlsTemp = mapControl.get(iterator.next());
                            // Each list is created just before its first add, so it is never empty
                            // here.
                            if (controlsTemp == null || controlsTemp.size() == 0) {
                                break;
                            }
                            //poptype(广告类型)->channel sdk类型
                            HashMap<PushType, ArrayList<ChannelType>> mapTemp = new HashMap<PushType, ArrayList<ChannelType>>();
                            for (int i = 0; i < controlsTemp.size(); i++) {

                                AdControl item = controlsTemp.get(i);// 单个广告配置
                                ChannelType channel = item.adChannel;// 广告sdk
                                if (channel == ChannelType.Null) {
                                    continue;
                                }
                                BaseChannel channelManager = ChannelManager.GetChannel(channel);
                                // When a channel has several entries, the app id and key of the
                                // last one processed are the ones set last.
                                channelManager.setAppId(item.adAppId);
                                channelManager.setAppKey(item.adAppKey);
                                if (!mapTemp.containsKey(item.adtype)) {
                                    mapTemp.put(item.adtype, new ArrayList<ChannelType>());
                                }
                                if (!mapTemp.get(item.adtype).contains(channel)) {
                                    if (item.adtype == PushType.Video) {
                                        if (!TextUtils.isEmpty(price)) {
                                            AdSDKApi.price = price;
                                            Logger.i("AdSDKApi.price = " + price);
                                        }
                                        ChannelManager.AddChannel(PushType.Video, channel);
                                    } else if (item.adtype == PushType.AD) {
                                        ChannelManager.AddChannel(PushType.AD, channel);
                                    } else if (item.adtype == PushType.OpenAD) {
                                        ChannelManager.AddChannel(PushType.OpenAD, channel);
                                    } else if (item.adtype == PushType.NativeAD) {
                                        ChannelManager.AddChannel(PushType.NativeAD, channel);
                                    } else if (item.adtype == PushType.Banner) {
                                        ChannelManager.AddChannel(PushType.Banner, channel);
                                    } else if (item.adtype == PushType.PopBanner) {
                                        ChannelManager.AddChannel(PushType.PopBanner, channel);
                                    }
                                    // Every ad type joins AdController's pool, including types
                                    // with no AddChannel branch above.
                                    AdController.getInstance().AddToChennelPool(item.adtype, channel);
                                    mapTemp.get(item.adtype).add(channel);
                                }
                                if (item.placements == null || item.placements.size() <= 0) {
                                    continue;
                                }
                                for (int j = 0; j < item.placements.size(); j++) {
                                    AdControlPlacement placement = item.placements.get(j);

                                    // Called once per placement, so an entry with several
                                    // placements passes each weight in turn for the same ad unit.
                                    channelManager.setIndexOrRate(item.adtype, item.adUnitId, placement.adProbable);// 用于控制广告平台比重

                                    if (!TextUtils.isEmpty(placement.pos)) {
                                        // The key joins the channel name, the ad type name and the
                                        // absolute positions with underscores. Example: a Video
                                        // entry on gmg with pos "1, 2" gives gmg_<type name>-1_2,
                                        // and limits are set for positions -1 and -2 because Video
                                        // positions are negated. If the first token is blank, the
                                        // key gets an underscore right after the dash.
                                        String getKey = item.adChannel + "_" + item.adtype.name + "-";
                                        String[] posArr = placement.pos.split(",");
                                        for (int k = 0; k < posArr.length; k++) {
                                            String posStr = posArr[k].trim();
                                            if (TextUtils.isEmpty(posStr)) {
                                                continue;
                                            }
                                            // A non-numeric position throws NumberFormatException;
                                            // the outer catch then ends the whole parse, skipping
                                            // later channels and the default limits below.
                                            int posInt = Integer.parseInt(posStr);
                                            if (k == 0) {
                                                getKey += Math.abs(posInt);
                                            } else {
                                                getKey = getKey + "_" + Math.abs(posInt);
                                            }
                                            if (item.adtype == PushType.Video) {
                                                posInt = -posInt;
                                            }
                                            AdController.getInstance().setChannelPlacmentMaxPlayTime(channel, item.adtype,
                                                    posInt, placement.adShowMaxCount);
                                        }
                                        // Runs once per placement with the finished key, after
                                        // limits are set for all of its positions.
                                        DataCenter.checkAdConfigForPos(getKey, item.adUnitId, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs after all registrations; each control's timeForAll is applied in turn, so
            // several controls of one channel and type each set the default in list order.
            if (mapControl != null && mapControl.size() > 0) {
                Set<ChannelType> keys = mapControl.keySet();
                for (ChannelType key : keys) {
                    ArrayList<AdControl> value = mapControl.get(key);
                    for (int i = 0; i < value.size(); i++) {
                        AdControl ctl = value.get(i);
                        AdController.getInstance().setChannelPlacementDefaultMaxPlayTime(key, ctl.adtype, ctl.timeForAll);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
        }
    }
}
