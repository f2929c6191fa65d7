/*
 * Positions one screen's views for the given width, height and scale: a map at the top, a column
 * of labels beneath it and a row of three buttons. Each view is looked up by key, so a missing key
 * ends in a NullPointerException. Later views read the top, left, width and height already written
 * to earlier ones, so the statements must keep this order.
 */
package net.beldelia.delivery.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_aboutsefareshlayout {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("mapfragment1").vw.setLeft((int)(0));
views.get("mapfragment1").vw.setTop((int)(0));
views.get("mapfragment1").vw.setWidth((int)((1d)*width));
// The map leaves 250*scale pixels free at the bottom. With width 720, height 1280 and scale 2, it
// is 780 tall, and label2 then starts at 780 and is 640 wide and 100 tall.
views.get("mapfragment1").vw.setHeight((int)((1d)*height-(250d*scale)));
views.get("label2").vw.setTop((int)(views.get("mapfragment1").vw.getTop()+views.get("mapfragment1").vw.getHeight()));
views.get("label2").vw.setLeft((int)(20d*scale));
views.get("label2").vw.setWidth((int)((1d)*width-(40d*scale)));
views.get("label2").vw.setHeight((int)(50d*scale));
views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
views.get("label3").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label3").vw.setWidth((int)(views.get("label2").vw.getWidth()));
views.get("label3").vw.setHeight((int)(views.get("label2").vw.getHeight()*2));
views.get("label5").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()));
views.get("label5").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label5").vw.setWidth((int)(views.get("label2").vw.getWidth()));
views.get("label5").vw.setHeight((int)(views.get("label2").vw.getHeight()));
// label6 to label9 only take label2's left and width, so their top and height stay as they were
// before this method ran.
views.get("label6").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label6").vw.setWidth((int)(views.get("label2").vw.getWidth()));
views.get("label7").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label7").vw.setWidth((int)(views.get("label2").vw.getWidth()));
views.get("label8").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label8").vw.setWidth((int)(views.get("label2").vw.getWidth()));
views.get("label9").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("label9").vw.setWidth((int)(views.get("label2").vw.getWidth()));
// The 10 pixel gap is not multiplied by scale.
views.get("button1").vw.setTop((int)(views.get("label9").vw.getTop()+views.get("label9").vw.getHeight()+10));
views.get("button1").vw.setLeft((int)(0));
// Widths of 0.3, 0.4 and 0.3 of the screen fill the row. With width 721 the casts give 216, 288
// and 216, so button3 ends at 720 and one pixel stays empty.
views.get("button1").vw.setWidth((int)((0.3d)*width));
views.get("button1").vw.setHeight((int)((0.1d)*height));
views.get("button2").vw.setTop((int)(views.get("button1").vw.getTop()));
views.get("button2").vw.setLeft((int)(views.get("button1").vw.getWidth()));
views.get("button2").vw.setWidth((int)((0.4d)*width));
views.get("button2").vw.setHeight((int)(views.get("button1").vw.getHeight()));
views.get("button3").vw.setTop((int)(views.get("button1").vw.getTop()));
views.get("button3").vw.setLeft((int)(views.get("button2").vw.getLeft()+views.get("button2").vw.getWidth()));
views.get("button3").vw.setWidth((int)(views.get("button1").vw.getWidth()));
views.get("button3").vw.setHeight((int)(views.get("button1").vw.getHeight()));
}
}
