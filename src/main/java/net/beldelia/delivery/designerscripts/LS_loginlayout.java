package net.beldelia.delivery.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_loginlayout {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("edittextphone").vw.setTop((int)(10d*scale));
views.get("edittextphone").vw.setLeft((int)(25d*scale));
views.get("edittextphone").vw.setWidth((int)((1d)*width-(50d*scale)));
views.get("edittextphone").vw.setHeight((int)(60d*scale));
// The second field copies the first field's left, width and height, so the first field must be set
// before it.
views.get("edittextvrify").vw.setTop((int)(views.get("edittextphone").vw.getTop()+views.get("edittextphone").vw.getHeight()+25d*scale));
views.get("edittextvrify").vw.setLeft((int)(views.get("edittextphone").vw.getLeft()));
views.get("edittextvrify").vw.setWidth((int)(views.get("edittextphone").vw.getWidth()));
views.get("edittextvrify").vw.setHeight((int)(views.get("edittextphone").vw.getHeight()));
// Adding 0.05*height moves the button further down on taller screens.
views.get("buttonlogin").vw.setTop((int)(views.get("edittextvrify").vw.getTop()+views.get("edittextvrify").vw.getHeight()+20d*scale+0.05*height));
views.get("buttonlogin").vw.setLeft((int)(50d*scale));
views.get("buttonlogin").vw.setWidth((int)((1d)*width-(100d*scale)));
views.get("buttonlogin").vw.setHeight((int)(70d*scale));
// The label's bottom edge sits at 85% of the height. With height 1280 and scale 2, it spans 928 to
// 1088.
views.get("labeldev").vw.setTop((int)(0.85*height-(80d*scale)));
views.get("labeldev").vw.setLeft((int)(0));
views.get("labeldev").vw.setWidth((int)((1d)*width));
views.get("labeldev").vw.setHeight((int)(80d*scale));
}
}
