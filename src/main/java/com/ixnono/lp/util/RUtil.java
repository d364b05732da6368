package com.ixnono.lp.util;

import java.lang.reflect.Field;

import android.content.Context;

/**
 * 反射获取R文件类获取id
 */
public final class RUtil {
	/**
	 * The class name is built as package + "." + "R" + "$" + type. "$" separates a nested class in
	 * its binary name, so package "com.ixnono.lp" with type "layout" gives
	 * "com.ixnono.lp.R$layout".
	 */
	public static final String POINT = ".";
	/**
	 * $.
	 */
	public static final String JOIN = "$";
	/**
	 * R.
	 */
	public static final String R = "R";
	/**
	 * anim.
	 */
	public static final String ANIM = "anim";
	/**
	 * attr.
	 */
	public static final String ATTR = "attr";
	/**
	 * color.
	 */
	public static final String COLOR = "color";
	/**
	 * dimen.
	 */
	public static final String DIMEN = "dimen";
	/**
	 * drawable.
	 */
	public static final String DRAWABLE = "drawable";
	/**
	 * id.
	 */
	public static final String ID = "id";
	/**
	 * layout.
	 */
	public static final String LAYOUT = "layout";
	/**
	 * raw.
	 */
	public static final String RAW = "raw";
	/**
	 * string.
	 */
	public static final String STRING = "string";
	/**
	 * style.
	 */
	public static final String STYLE = "style";
	/**
	 * styleable.
	 */
	public static final String STYLEABLE = "styleable";
	/**
	 * menu.
	 */
	public static final String MENU = "menu";

	/**
	 * private RUtil. .
	 */
	private RUtil() {
		// Throwing here also blocks instantiation through reflection, not just through a normal
		// constructor call.
		throw new Error("Do not need instantiate!");
	}

	/**
	 * 通过反射获取anim动画id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getAnim(Context context, String res) {
		// -1 is returned whenever the lookup fails. Callers must check for it before passing the
		// value on as a resource id.
		int anim = -1;
		try {
			// The R class is looked up under the context's package name, so it must live in that
			// package or the lookup fails.
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + ANIM);
			// Only fields declared in that nested class are found. A misspelled name or a null res
			// throws, is caught, and yields -1.
			Field field = cls.getDeclaredField(res);
			// A null target is passed because R fields are static. A field that is not an int
			// fails the cast and also yields -1.
			anim = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return anim;
	}

	/**
	 * 通过反射获取attr属性id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getAttr(Context context, String res) {
		// Same lookup and -1 failure value as getAnim, against the attr class.
		int attr = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + ATTR);
			Field field = cls.getDeclaredField(res);
			attr = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attr;
	}

	/**
	 * 通过反射获取color颜色id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getColor(Context context, String res) {
		int color = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + COLOR);
			Field field = cls.getDeclaredField(res);
			color = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return color;
	}

	/**
	 *  通过反射获取dimen长度 id.
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getDimen(Context context, String res) {
		int dimen = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + DIMEN);
			Field field = cls.getDeclaredField(res);
			dimen = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dimen;
	}

	/**
	 * 通过反射获取drawable图片资源id.
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getDrawable(Context context, String res) {
		int drawable = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + DRAWABLE);
			Field field = cls.getDeclaredField(res);
			drawable = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 *  通过反射获取当前id.
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getId(Context context, String res) {
		// Same lookup as getAnim against R$id. For this app, "btn1" gives 2131230721.
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + ID);
			Field field = cls.getDeclaredField(res);
			id = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 通过反射获取layout布局id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getLayout(Context context, String res) {
		int layout = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + LAYOUT);
			Field field = cls.getDeclaredField(res);
			layout = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layout;
	}

	/**
	 *  通过反射获取menu id.
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getMenu(Context context, String res) {
		int menu = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + MENU);
			Field field = cls.getDeclaredField(res);
			menu = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return menu;
	}

	/**
	 * 通过反射获取raw资源id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getRaw(Context context, String res) {
		int raw = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + RAW);
			Field field = cls.getDeclaredField(res);
			raw = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return raw;
	}

	/**
	 * 通过反射获取string id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getString(Context context, String res) {
		int string = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + STRING);
			Field field = cls.getDeclaredField(res);
			string = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * 通过反射获取style样式id .
	 * 
	 * @param context
	 * @param res
	 * @return int
	 */
	public static int getStyle(Context context, String res) {
		int style = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + STYLE);
			Field field = cls.getDeclaredField(res);
			style = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return style;
	}

	/**
	 * 通过反射获取styleable属性id .
	 * 
	 * @param context
	 * @param res
	 * @param att
	 * @return int
	 */
	public static int getStyleableAttribute(Context context, String res, String att) {
		// -1 means the attribute index was not found.
		int style = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + STYLEABLE);
			// Styleable attribute fields are named resource + "_" + attribute, e.g. "Foo" and
			// "bar" give "Foo_bar".
			Field field = cls.getDeclaredField(res + "_" + att);
			style = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return style;
	}

	/**
	 * 通过反射获取 styleable样式 的 id .
	 *  
	 * @param context
	 * @param res
	 * @return int[]
	 */
	public static int[] getStyleable(Context context, String res) {
		// Unlike the int lookups, failure here returns null, so callers must null-check.
		int[] styleable = null;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + POINT + R + JOIN + STYLEABLE);
			Field field = cls.getDeclaredField(res);
			// Styleable entries without an attribute suffix are int arrays, not single ints.
			styleable = (int[]) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return styleable;
	}
}
