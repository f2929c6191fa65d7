package net.beldelia.delivery.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_minilistlayout {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("labeltitle").vw.setLeft((int)(0));
views.get("labeltitle").vw.setTop((int)(0));
views.get("labeltitle").vw.setWidth((int)(width*1d));
views.get("labeltitle").vw.setHeight((int)(40d*scale));
// The date label starts 10% of the width left of the screen and is 120% wide, so it overhangs both
// sides. With width 400, it runs from -40 to 440.
views.get("labeldate").vw.setLeft((int)(0-(0.1d)*width));
views.get("labeldate").vw.setWidth((int)((1.2d)*width));
views.get("labeldate").vw.setTop((int)(views.get("labeltitle").vw.getHeight()-1d*scale));
views.get("labeldate").vw.setHeight((int)(views.get("labeltitle").vw.getHeight()+3d*scale));
views.get("labelonline").vw.setTop((int)(views.get("labeltitle").vw.getHeight()));
views.get("labelonline").vw.setHeight((int)(views.get("labeltitle").vw.getHeight()));
views.get("labelonline").vw.setLeft((int)(width*1d-views.get("labeltitle").vw.getHeight()));
views.get("labelonline").vw.setWidth((int)(views.get("labelonline").vw.getHeight()));
}
}
