/*
 * Static helpers turn order, car and route data into display text and numbers: amounts and status
 * labels for unit and special-service orders, car color, fuel and charging labels, service line
 * names, point-to-point distance, and short summaries of bus, drive and walk routes from AMap
 * route search results. The unit order helpers share one precedence: the approval state is checked
 * first, and when it is 1, 3 or 4 it alone decides the result; only otherwise does the order
 * status choose it. Nothing is stored between calls, so they may run in any order. Most methods
 * turn an unknown code or empty text into an empty string or zero instead of failing.
 */
package com.fendatix.changan.support;

import android.location.Location;
import android.text.TextUtils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.fendatix.changan.bean.CarModelBean;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.bean.UnitCarsBean;
import com.fendatix.changan.bean.UnitOrderBean;
import com.fendatix.common.utils.java.FloatUtils;

import java.util.List;

/**
 * 展示格式化...
 */
public class DisplayFormatter
{
    /**
     * 用车导航-当前订单-格式化金钱数量
     */
    public static float getUnitOrderPayAmount(final UnitOrderBean unitOrderBean)
    {
        // Stays 0.00 when no branch below assigns it, so an order status outside 0 to 7 formats as
        // zero.
        double needAmount = 0.00;           //需要支付的金额
        // Approval state outranks order status: state 1 shows the amount still needed, while
        // states 3 and 4 show the real amount, all returning before the status switch is read.
        if (unitOrderBean.getState() == 1)         //等待审批
        {
            needAmount = unitOrderBean.getPayNeed();
            return FloatUtils.formatFloat(needAmount);
        }
        if (unitOrderBean.getState() == 3)      //审批未通过
        {
            needAmount = unitOrderBean.getPayReal();
            return FloatUtils.formatFloat(needAmount);
        }
        if (unitOrderBean.getState() == 4)       //已作废
        {
            needAmount = unitOrderBean.getPayReal();
            return FloatUtils.formatFloat(needAmount);
        }
        // Statuses 0, 1 and 5 take the needed amount and 2, 3, 4, 6 and 7 the real amount. For
        // example, state 2 with status 4 skips the checks above, lands here and returns
        // getPayReal() passed through FloatUtils.formatFloat.
        switch (unitOrderBean.getOrderStatus())
        {
            case 0:
            case 1:
            case 5:
                needAmount = unitOrderBean.getPayNeed();
                break;
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
                needAmount = unitOrderBean.getPayReal();
                break;
            default:
                break;
        }
        return FloatUtils.formatFloat(needAmount);
    }

    /**
     * 用车导航-当前订单-获取订单类型字符串
     */
    public static String getUnitOrderTypeText(final UnitOrderBean unitOrderBean)
    {
        // Type codes 0 to 2 map to bracketed labels; any other code gives an empty string rather
        // than null.
        int showType = unitOrderBean.getType();
        switch (showType)
        {
            case 0:
                return "[代理订单]";
            case 1:
                return "[一般公务]";
            case 2:
                return "[紧急公务]";
            default:
                break;
        }
        return "";
    }

    /**
     * 用车导航-当前订单-获取订单状态文字
     */
    public static String getUnitOrderStateText(final UnitOrderBean unitOrderBean)
    {
        //审批中
        if (unitOrderBean.getState() == 1)
            return "等待审批";
        //审批拒绝
        if (unitOrderBean.getState() == 3)
            return "审批未通过";
        //作废
        if (unitOrderBean.getState() == 4)
            return "已作废";
        //状态筛选...
        switch (unitOrderBean.getOrderStatus())
        {
            // Reached only when the state is not 1, 3 or 4, the same precedence as
            // getUnitOrderPayAmount; status 7 gives the same voided label as state 4, and codes
            // outside 0 to 7 give an empty string.
            case 0:  //已预约
                return "已预定";
            case 1:   //使用中
                return "使用中";
            case 4:  //已完成
                return "已完成";
            case 3:    //订单取消
                return "已取消";
            case 5:  //待处理
                return "待处理";
            case 6:        //已退款
                return "已退款";
            case 2:
                return "已还车";
            case 7:
                return "已作废";
            default:
                break;
        }
        return "";
    }


    /**
     * 用车导航-特殊服务-获取订单状态文字（含待接单、司机到达、行程中等）
     */
    public static String getSpecialsOrderStageText(final SpecialsOrderBean specialsOrderBean)
    {
        //状态筛选...
        switch (specialsOrderBean.getStatus())
        {
            // Wider than getSpecialsOrderStatusText: codes 0, 1 and 3 to 6 share its labels, code
            // 2 reads as awaiting acceptance instead of ordered, and codes 7 to 9 add pending,
            // driver arrived and on trip.
            case 0:
                return "待审批";
            case 1:
                return "已审批";
            case 2:
                return "待接单";
            case 3:
                return "已接单";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            case 6:
                return "已作废";
            case 7:
                return "待处理";
            case 8:
                return "司机到达";
            case 9:
                return "行程中";
            default:
                break;
        }
        return "";
    }

    /**
     * 用车导航-特殊服务-获取订单状态文字
     */
    public static String getSpecialsOrderStatusText(final SpecialsOrderBean specialsOrderBean)
    {
        //状态筛选...
        switch (specialsOrderBean.getStatus())
        {
            // Knows codes 0 to 6 only, so statuses 7, 8 and 9 fall through to an empty label here.
            case 0:
                return "待审批";
            case 1:
                return "已审批";
            case 2:
                return "已下单";
            case 3:
                return "已接单";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            case 6:
                return "已作废";
            default:
                break;
        }
        return "";
    }

    /**
     * 用车导航-当前订单-获取车辆剩余油量
     */
    public static String getOilText(final UnitCarsBean unitCarsBean)
    {
        // Null or empty oil text reads as "0", so the label is never blank.
        if (TextUtils.isEmpty(unitCarsBean.getOil()))
            return "0";
        return unitCarsBean.getOil();
    }


    /**
     * 用车导航-当前订单-车辆充电状态
     */
    public static String getChargingStateText(final UnitCarsBean unitCarsBean)
    {
        // Null, empty and "0" all read as not charging; any other value, such as "1", reads as
        // charging.
        if (TextUtils.isEmpty(unitCarsBean.getIscharging()))
            return "(未充电)";
        if (unitCarsBean.getIscharging().equals("0"))
            return "(未充电)";
        return "(充电中)";
    }

    /**
     * 用车导航-当前订单-格式化百分比
     */
    public static String formatPercent(final String percent)
    {
        // Appends the sign to the text as given, without parsing: "85" becomes "85%", and null or
        // empty becomes "0%".
        if (TextUtils.isEmpty(percent))
            return "0%";
        return percent + "%";
    }


    /**
     * 用车导航-当前订单-获取车辆使用类型
     */
    public static String getCarTypeName(int useModel)
    {
        // Code 0 is a petrol car and 1 an electric one; any other code returns an empty string.
        switch (useModel)
        {
            case 0:
                return "汽油车";
            case 1:
                return "电动车";
            default:
                return "";
        }
    }

    /**
     * 用车导航-当前订单-车辆颜色
     */
    public static String getColorName(final UnitCarsBean unitCarsBean)
    {
        // Color codes 0 to 10 map to names; any other code keeps the empty default.
        String color = "";
        switch (unitCarsBean.getColor())
        {
            case 0:
                color = "黑色";
                break;
            case 1:
                color = "白色";
                break;
            case 2:
                color = "红色";
                break;
            case 3:
                color = "绿色";
                break;
            case 4:
                color = "黄色";
                break;
            case 5:
                color = "橙色";
                break;
            case 6:
                color = "银色";
                break;
            case 7:
                color = "蓝色";
                break;
            case 8:
                color = "深蓝";
                break;
            case 9:
                color = "深灰";
                break;
            case 10:
                color = "深红";
                break;
            default:
                break;
        }
        return color;
    }


    /**
     * 用车服务-车型类别 1.电动车
     */
    public static Boolean isElectricModel(final CarModelBean carModelBean)
    {
        // Only type 1 counts as electric; every other type, including 0, returns false.
        return carModelBean.getType() == 1;
    }


    /**
     * 获取用车的服务类型
     *
     * @param type 1.专车快线 2.商务通行
     */
    private static String getServiceLineName(final String type)
    {
        // Compares as strings, so the model must arrive as digit text and must not be null; "1"
        // and "2" map to the two line names and anything else gives an empty string.
        if (type.equals("1"))
            return "专车快线";
        if (type.equals("2"))
            return "商务通行";
        return "";
    }

    /**
     * 获取用车的服务类型
     */
    public static String getUnitSpecialCarLineName(final UnitOrderBean unitOrderBean)
    {
        // A null order gives an empty string before its model is read.
        if (unitOrderBean == null)
            return "";
        return getServiceLineName(unitOrderBean.getSpecialcarmodel());
    }

    /**
     * 获取用车的服务类型
     */
    public static String getSpecialsCarLineName(final SpecialsOrderBean specialsOrderBean)
    {
        if (specialsOrderBean == null)
            return "";
        // Appending "" turns the car model into text, so a model of 2 becomes "2" and matches the
        // second line name.
        return getServiceLineName(specialsOrderBean.getCarModel() + "");
    }


    /**
     * 为空返回0
     */
    public static String zeroIfEmpty(final String text)
    {
        // Null or empty text becomes "0"; any other text is returned unchanged.
        if (TextUtils.isEmpty(text))
            return "0";
        return text;
    }


    /**
     * 格式化两坐标之间的距离
     * 此方法将返回两坐标点之间的距离
     */
    public static float getDistanceMeters(double latitude, double longitude, double endLatitude, double endLongitude)
    {
        // Location.distanceBetween writes the distance in meters into results[0]; one slot is
        // enough because the bearings, written only into longer arrays, are not read.
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, endLatitude, endLongitude, results);

        return results[0];
    }


    /**
     * 获取公交线路的描述
     */
    public static String getBusRouteSummary(final BusPath busPath)
    {
        String busRouteSummary = "";
        // Joins every bus line name in step order with " - ", skipping null steps and walking-only
        // steps that carry no bus line.
        List<BusStep> busSteps = busPath.getSteps();

        for (BusStep step : busSteps)
        {
            if (step != null && step.getBusLine() != null && !TextUtils.isEmpty(step.getBusLine().getBusLineName()))
            {
                if (TextUtils.isEmpty(busRouteSummary))
                {
                    busRouteSummary += step.getBusLine().getBusLineName().replaceAll("\\(.*\\)", "");
                } else
                {
                    busRouteSummary += " - " + step.getBusLine().getBusLineName().replaceAll("\\(.*\\)", "");
                }
            }
        }

        return busRouteSummary;
    }

    /**
     * Describes one bus step. A step with a bus line must have departure and arrival stations,
     * since their names are read without checks. A step with only a walk part reads as the final
     * walk to the destination, and one with neither gives an empty string.
     */
    public static String getBusStepDescription(final BusStep busStep, int index)
    {
        RouteBusLineItem busLine = busStep.getBusLine();
        Path path = busStep.getWalk();

        if (busLine != null)
        {
            // Only the first step mentions its walk to the boarding station; later bus steps leave
            // out the walking distance even when it is present.
            if (index == 0 && path != null)
            {
                return "步行 " + path.getDistance() + " 米，到达起点，从 " + busLine.getDepartureBusStation().getBusStationName() + " 出发，经过 "
                        + busLine.getPassStationNum() + " 站 到达 " + busLine.getArrivalBusStation().getBusStationName();
            } else
            {
                return "从 " + busLine.getDepartureBusStation().getBusStationName() + " 出发，经过 "
                        + busLine.getPassStationNum() + " 站 到达 " + busLine.getArrivalBusStation().getBusStationName();
            }
        } else if (path != null)
        {
            return "步行 " + path.getDistance() + " 米，到达目的地";
        }
        return "";
    }

    // 最多列出两条道路
    public static String getDriveRouteSummary(final DrivePath drivePath)
    {
        String driveRouteSummary = "";

        List<DriveStep> driveSteps = drivePath.getSteps();
        int counter = 0;
        // The counter <= 1 bound ends the loop once two named roads are found, so the summary
        // reads "via A and B" at most.
        for (int i = 0; i < driveSteps.size() && counter <= 1; i++)
        {
            DriveStep step = driveSteps.get(i);
            // Steps with a null or empty road name are skipped and do not advance the counter.
            if (step != null && step.getRoad() != null && !TextUtils.isEmpty(step.getRoad()))
            {
                counter++;
                if (TextUtils.isEmpty(driveRouteSummary))
                {
                    driveRouteSummary = "途径 " + step.getRoad();
                } else
                {
                    driveRouteSummary += " 和 " + step.getRoad();
                }
            }
        }

        return driveRouteSummary;
    }

    // 最多列出两条道路
    public static String getWalkRouteSummary(final WalkPath walkPath)
    {
        String walkRouteSummary = "";

        List<WalkStep> walkSteps = walkPath.getSteps();
        int counter = 0;
        // Same two-road limit as getDriveRouteSummary, applied to walking steps.
        for (int i = 0; i < walkSteps.size() && counter <= 1; i++)
        {
            WalkStep step = walkSteps.get(i);
            if (step != null && step.getRoad() != null && !TextUtils.isEmpty(step.getRoad()))
            {
                counter++;
                if (TextUtils.isEmpty(walkRouteSummary))
                {
                    walkRouteSummary = "途径 " + step.getRoad();
                } else
                {
                    walkRouteSummary += " 和 " + step.getRoad();
                }
            }
        }

        return walkRouteSummary;
    }
}
