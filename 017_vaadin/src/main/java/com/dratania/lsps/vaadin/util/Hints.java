/*
 * Applies named presentation hints (html-class, icon, width, height, tab-order, initial-focus,
 * expand, align, children-align, margin, spacing) to Vaadin components, and undoes them.
 * updateHints evaluates a component's "hints" property and gives the component factory both the
 * new map and the previous one. Before a hint is reapplied, applyGenericHints first calls
 * unapplyGenericHint with the old value. It returns false for hints it does not handle, so callers
 * can handle component-specific hints or report them through onUnsupportedHint. Size wraps a
 * component's width or height so hint values such as "fill-parent", "wrap-content" or a pixel
 * number map onto Vaadin sizes.
 */
package com.dratania.lsps.vaadin.util;

import com.google.gwt.thirdparty.guava.common.base.Strings;
import com.vaadin.server.FontAwesome;
import com.vaadin.server.Sizeable;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Component;
import com.vaadin.ui.GridLayout;
import com.vaadin.ui.Layout;
import com.vaadin.ui.Link;
import com.vaadin.ui.Notification;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.UIButton;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIHorizontalLayout;
import com.dratania.lsps.vaadin.ui.components.UIOutputText;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;

import java.util.HashMap;

/**
 * Helper class providing predefined UI component hints.
 */
@SuppressWarnings("deprecation")
public class Hints {

	public static final String HTML_CLASS = "html-class";
	public static final String WIDTH = "width";
	public static final String RESIZABLE = "resizable";
	public static final String HEIGHT = "height";
	public static final String EXPAND = "expand";
	public static final String ALIGN = "align";
	public static final String CHILDREN_ALIGN = "children-align";
	public static final String SIZE = "size";
	public static final String LAYOUT = "layout";
	public static final String MAX_TEXT_SIZE = "max-text-size";
	public static final String INITIAL_PAGE_SIZE = "initial-page-size";
	public static final String OPEN_IN_NEW_WINDOW = "open-in-new-window";
	public static final String HIDDEN = "hidden";
	public static final String TAB_ORDER = "tab-order";
	public static final String INITIAL_FOCUS = "initial-focus";
	public static final String FILE_UPLOAD_MIME = "file-upload-mime";
	public static final String CONFIG = "config";
	public static final String MARGIN = "margin";
	public static final String SPACING = "spacing";
	public static final String ICON = "icon";
	public static final String BREADCRUMBS= "breadcrumbs";
	public static final String SUFFIX = "suffix";
	public static final String PAGE_LENGTH = "page-length";

	/**
	 * Only static members exist, so creating an instance is rejected at runtime as well as by the
	 * private constructor.
	 */
	private Hints() {
		throw new RuntimeException("Do not instantiate");
	}

	@Deprecated
	public static boolean applyGenericHints(Component component, UIComponentData componentData, String hint, Object value) {
		// Wraps the raw value in a Variant whose origin points at this hint, so later failures can
		// name where the value came from; the old value passed on is built from null.
		Variant<Object> newValue = hintValue(componentData, hint, value);
		return applyGenericHints(component, componentData, hint, newValue, hintValue(componentData, hint, null));
	}

	/**
	 * Adapts one dimension of a Sizeable behind a single interface, so the same hint logic serves
	 * both width and height; widthOf and heightOf bind it to the component's width or height
	 * accessors.
	 */
	public abstract static class Size {

		public abstract float getSize();
		public abstract Sizeable.Unit getSizeUnits();
		public abstract void setSize(float size, Sizeable.Unit unit);
		public abstract void setSize(String size);

		public static Size widthOf(final Sizeable component) {
			Assert.checkNotNull(component);
			return new Size() {
				@Override
				public float getSize() {
					return component.getWidth();
				}
				@Override
				public Sizeable.Unit getSizeUnits() {
					return component.getWidthUnits();
				}
				@Override
				public void setSize(float size, Sizeable.Unit unit) {
					component.setWidth(size, unit);
				}
				@Override
				public void setSize(String size) {
					component.setWidth(size);
				}
			};
		}

		public static Size heightOf(final Sizeable component) {
			Assert.checkNotNull(component);
			return new Size() {
				@Override
				public float getSize() {
					return component.getHeight();
				}
				@Override
				public Sizeable.Unit getSizeUnits() {
					return component.getHeightUnits();
				}
				@Override
				public void setSize(float size, Sizeable.Unit unit) {
					component.setHeight(size, unit);
				}
				@Override
				public void setSize(String size) {
					component.setHeight(size);
				}
			};
		}

		/**
		 * Vaadin reports an undefined size as a negative number, which is what this treats as
		 * wrap-content.
		 */
		public boolean isWrapContent() {
			return (int) getSize() < 0;
		}

		public Size setWrapContent() {
			// A null size string makes the dimension undefined in Vaadin, so the component sizes
			// to its content.
			setSize(null);
			return this;
		}

		public boolean isFillParent() {
			// The size is cast to int first, so for example 99.7% does not count as fill-parent
			// but 100% or more does.
			return (int) getSize() >= 100 && getSizeUnits() == Sizeable.Unit.PERCENTAGE;
		}

		public boolean isFillParentPartially() {
			return isPercentage();
		}

		public Size setFillParent() {
			return set100Percent();
		}

		public boolean isPercentage() {
			// The non-negative check excludes an undefined size that still reports percentage
			// units.
			return getSizeUnits() == Sizeable.Unit.PERCENTAGE && getSize() >= 0;
		}

		public Size set100Percent() {
			setSize(100, Sizeable.Unit.PERCENTAGE);
			return this;
		}

		public Size setHintValue(Variant<?> newValue) {
			// An absent value goes through the string path as null, so removing a width or height
			// hint resets it to wrap-content.
			if (newValue.isAbsent() || newValue.instanceOf(String.class)) {
				setSize(postprocessSize(newValue.string().valueOrNull()));
			} else if (newValue.instanceOf(Decimal.class)) {
				// A number means pixels: a Decimal of 250 sets 250px.
				setSize(newValue.decimal().get().floatValue(), Sizeable.Unit.PIXELS);
			} else {
				throw newValue.fail("Decimal or String value expected");
			}
			return this;
		}

		/**
		 * Maps the two keyword values onto Vaadin size strings; any other string, such as "50%" or
		 * "3em", is passed through unchanged.
		 */
		private static String postprocessSize(String size) {
			if ("wrap-content".equals(size)) {
				return null;
			} else if ("fill-parent".equals(size)) {
				return "100%";
			}
			return size;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Examples: 100% prints "100% (fill-parent)", 200px prints "200px", and an undefined
			// size prints "null (wrap-content)".
			if (getSize() >= 0) {
				sb.append((int) getSize()).append(getSizeUnits().getSymbol());
			} else {
				sb.append("null");
			}
			if (isFillParent()) {
				sb.append(" (fill-parent)");
			} else if (isWrapContent()) {
				sb.append(" (wrap-content)");
			}
			return sb.toString();
		}
	}

	/**
	 * Returns true only for width and height, so applyGenericHints can try the size hints and fall
	 * through to the other hints otherwise.
	 */
	public static boolean applySizeHints(Sizeable component, String hintName, Variant<Object> newValue) {
		if (WIDTH.equals(hintName)) {
			Size.widthOf(component).setHintValue(newValue);
			return true;
		} else if (HEIGHT.equals(hintName)) {
			Size.heightOf(component).setHintValue(newValue);
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the hint was handled here. It throws through the value's fail method when
	 * the hint cannot apply where the component sits, such as expand or align outside a suitable
	 * layout. It returns false for unknown hints, and for margin or spacing on components without
	 * the matching handler.
	 */
	public static boolean applyGenericHints(
			Component component,
			UIComponentData componentData,
			String hintName,
			Variant<Object> newValue,
			Variant<Object> oldValue
			) {
		Assert.checkNotNull(componentData, "componentData");
		// Undoing the old value first keeps updates from stacking: an old html-class style is
		// removed before the new one is added.
		if (oldValue.isPresent()) {
			unapplyGenericHint(component, componentData, hintName, oldValue);
		}

		if (HTML_CLASS.equals(hintName)) {
			String value = newValue.string().valueOrNull();
			component.addStyleName(value);
			// When "l-no-text" is among the classes, the caption is hidden and moved into the
			// tooltip. The description is wrapped in a v-tooltip-text div and prefixed with the
			// caption.
			if (value != null && value.contains("l-no-text")) {
				String description = component.getDescription();
				// The check for an existing v-tooltip-text wrapper stops a repeated application
				// from wrapping the description twice.
				if (description != null && !description.contains("v-tooltip-text")) {
					description = "<div class=\"v-tooltip-text\">" + description + "</div>";
					((AbstractComponent) component).setDescription(component.getCaption() + description);
				}
				component.setCaption("");
			}
			return true;
		}

		if (ICON.equals(hintName)) {
			String value = newValue.string().get();
			// Turns a Font Awesome class name into the enum constant name; for example,
			// "fa-arrow-left" becomes ARROW_LEFT. An unknown name makes valueOf throw.
			FontAwesome icon = FontAwesome.valueOf(value.replace("fa-", "").replace("-", "_").toUpperCase());
			// Output text has no separate icon slot here, so the icon's HTML is prepended to the
			// value and the label is switched to HTML mode to render it.
			if (component instanceof UIOutputText) {
				((UIOutputText) component).setContentMode(ContentMode.HTML);
				((UIOutputText) component).setValue(icon.getHtml() + ((UIOutputText) component).getValue());
			} else {
				if ((component instanceof UIButton || component instanceof Link) && Strings.isNullOrEmpty(component.getCaption())) {
					// ensures that the text will by hidden with l-no-text (otherwise there's always the
					// icon and a text => it would add left margin to the text by default because of the
					// icon)
					component.addStyleName("l-no-text");
				}
				component.setIcon(icon);
			}
			return true;
		}

		if (applySizeHints(component, hintName, newValue)) {
			return true;
		}

		if (TAB_ORDER.equals(hintName) && component instanceof Component.Focusable) {
			// A missing tab-order value resets the tab index to 0.
			int value = newValue.decimal().or(Decimal.ZERO).intValue();
			((Component.Focusable)component).setTabIndex(value);
			return true;
		}

		if (INITIAL_FOCUS.equals(hintName) && component instanceof Component.Focusable) {
			boolean value = newValue.bool().or(false);
			// Focus is requested only while the component is being initialized, so later hint
			// updates do not move the user's focus.
			if (value && componentData.isInitializing()) {
				((Component.Focusable)component).focus();
			}
			return true;
		}

		if (EXPAND.equals(hintName)) {
			// The parent comes from the component data rather than from Vaadin's getParent,
			// because only the declared parent layout owns the expand ratio. A missing value gives
			// a ratio of 0, meaning no expansion.
			UIComponent parent = componentData.getParent();
			Decimal value = newValue.decimal().valueOrNull();
			if (parent instanceof AbstractOrderedLayout) {
				float expandRatio = value == null ? 0f : value.floatValue();
				((AbstractOrderedLayout) parent).setExpandRatio(component, expandRatio);
				return true;
			} else {
				throw newValue.fail("Hint expand is supported only on direct children of UIVerticalLayout or UIHorizontalLayout.");
			}
		}

		if (ALIGN.equals(hintName)) {
			Component parent = component.getParent();
			UIComponent uiParent = componentData.getParent();
			String value = newValue.string().valueOrNull();
			Alignment alignment = parseAlignment(value);

			// A grid child wrapped in an ordered layout is aligned in two steps. The grid aligns
			// the wrapper vertically, and the wrapper aligns the component horizontally. Each
			// single word parsed by parseAlignment sets only that axis.
			if (uiParent instanceof GridLayout && parent instanceof AbstractOrderedLayout) {
				Alignment vertical = parseAlignment(alignment.getVerticalAlignment());
				Alignment horizontal = parseAlignment(alignment.getHorizontalAlignment());
				((GridLayout) uiParent).setComponentAlignment(parent, vertical);
				((AbstractOrderedLayout)parent).setComponentAlignment(component, horizontal);
			} else if (parent instanceof Layout.AlignmentHandler) {
				((Layout.AlignmentHandler) parent).setComponentAlignment(component, alignment);
			} else {
				throw newValue.fail(
						"Alignment can be set only on direct children of UIVerticalLayout, UIHorizontalLayout or UIGridLayout, not on " +
								component.getClass()
				);
			}
			return true;
		}

		if (CHILDREN_ALIGN.equals(hintName)) {
			String value = newValue.string().valueOrNull();
			Alignment alignment = parseAlignment(value);
			if (component instanceof Layout.AlignmentHandler) {
				((Layout.AlignmentHandler) component).setDefaultComponentAlignment(alignment);
				return true;
			} else {
				throw newValue.fail(
						"Children alignment can be set only on UIVerticalLayout, UIHorizontalLayout or UIGridLayout, not on " +
								component.getClass()
				);
			}
		}

		// The margin and spacing checks match on the handler interface first. A margin or spacing
		// hint on a component without that interface falls through to false, so it can be reported
		// as unsupported.
		if (component instanceof Layout.MarginHandler) {
			Layout.MarginHandler aolComponent = (Layout.MarginHandler)component;
			if (hintName.equals(MARGIN)) {
				aolComponent.setMargin(newValue.bool().or(false));
				return true;
			}
		}

		if (component instanceof Layout.SpacingHandler) {
			Layout.SpacingHandler aolComponent = (Layout.SpacingHandler)component;
			if (hintName.equals(SPACING)) {
				aolComponent.setSpacing(newValue.bool().or(false));
				return true;
			}
		}

		return false;
	}

	/**
	 * Same margin and spacing handling as the generic path, for callers that already hold an
	 * ordered layout. A missing boolean switches the feature off.
	 */
	public static boolean applyMarginSpacing(AbstractOrderedLayout component, String hintName, Variant<Object> newValue) {
		if (hintName.equals(MARGIN)) {
			component.setMargin(newValue.bool().or(false));
			return true;
		} else if (hintName.equals(SPACING)) {
			component.setSpacing(newValue.bool().or(false));
			return true;
		}
		return false;
	}

	/**
	 * Resets each hint to a default rather than to the value it had before the hint was applied.
	 * Width and height become undefined, alignments become TOP_LEFT, expand becomes 0, and margin
	 * and spacing become off.
	 */
	public static boolean unapplyGenericHint(Component component, UIComponentData componentData, String hintName, Variant<Object> oldValue) {
		if (HTML_CLASS.equals(hintName)) {
			component.removeStyleName(oldValue.string().valueOrNull());
			return true;
		}

		if (ICON.equals(hintName)) {
			component.setIcon(null);
			return true;
		}

		if (WIDTH.equals(hintName)) {
			component.setWidth(null);
			return true;
		}
		if (HEIGHT.equals(hintName)) {
			component.setHeight(null);
			return true;
		}

		// The tab index and focus are not reset, but returning true marks both hints as handled.
		if (TAB_ORDER.equals(hintName) && component instanceof Component.Focusable) {
			//noop
			return true;
		}

		if (INITIAL_FOCUS.equals(hintName) && component instanceof Component.Focusable) {
			//noop
			return true;
		}

		if (EXPAND.equals(hintName)) {
			UIComponent parent = componentData.getParent();
			// Unlike the apply path, this accepts only the two UI layout classes as parent; any
			// other parent throws, naming the old value's origin.
			if (parent instanceof UIVerticalLayout || parent instanceof UIHorizontalLayout) {
				((AbstractOrderedLayout) parent).setExpandRatio(component, 0f);
				return true;
			} else {
				throw oldValue.fail("Hint expand is supported only on direct children of UIVerticalLayout or UIHorizontalLayout.");
			}
		}

		if (ALIGN.equals(hintName)) {
			Component parent = component.getParent();
			UIComponent uiParent = componentData.getParent();
			Alignment alignment = Alignment.TOP_LEFT;

			// Mirrors the two-step grid case in applyGenericHints, resetting both the grid cell
			// and the wrapper to top-left.
			if (uiParent instanceof GridLayout && parent instanceof AbstractOrderedLayout) {
				Alignment vertical = parseAlignment(alignment.getVerticalAlignment());
				Alignment horizontal = parseAlignment(alignment.getHorizontalAlignment());
				((GridLayout) uiParent).setComponentAlignment(parent, vertical);
				((AbstractOrderedLayout) parent).setComponentAlignment(component, horizontal);
			} else if (parent instanceof GridLayout) {
				((GridLayout) parent).setComponentAlignment(component, alignment);
			} else if (parent instanceof AbstractOrderedLayout) {
				((AbstractOrderedLayout) parent).setComponentAlignment(component, alignment);
			} else {
				throw oldValue.fail("Alignment can be set only on direct children of UIVerticalLayout, UIHorizontalLayout or UIGridLayout.");
			}
			return true;
		}

		if (CHILDREN_ALIGN.equals(hintName)) {
			Alignment alignment = Alignment.TOP_LEFT;
			if (component instanceof GridLayout) {
				((GridLayout) component).setDefaultComponentAlignment(alignment);
			} else if (component instanceof AbstractOrderedLayout) {
				((AbstractOrderedLayout) component).setDefaultComponentAlignment(alignment);
			} else {
				throw oldValue.fail(
						"Alignment can be set only on direct children of UIVerticalLayout, UIHorizontalLayout or UIGridLayout, not on " +
								component.getClass()
				);
			}
			return true;
		}

		if (component instanceof Layout.MarginHandler) {
			Layout.MarginHandler aolComponent = (Layout.MarginHandler)component;
			if (hintName.equals(MARGIN)) {
				aolComponent.setMargin(false);
				return true;
			}
		}

		if (component instanceof Layout.SpacingHandler) {
			Layout.SpacingHandler aolComponent = (Layout.SpacingHandler)component;
			if (hintName.equals(SPACING)) {
				aolComponent.setSpacing(false);
				return true;
			}
		}

		return false;
	}

	/**
	 * Parses alignment string in form of "{@link #parseAlignment(String) vertical horizontal}".
	 */
	public static Alignment parseAlignment(String alignment) {
		// A null string falls back to TOP_LEFT, which is also the default used when hints are
		// removed.
		if (alignment == null) {
			return Alignment.TOP_LEFT;
		}
		// The string is split at the first space into a vertical word and a horizontal word. A
		// single word is tried as both, so "center" yields 32 + 16 = 48, middle center, while
		// "left" alone yields only the left bit.
		String[] parts = alignment.split(" ", 2);
		String vertical = parts[0];
		String horizontal = parts.length == 2 ? parts[1] : parts[0];

		boolean invalid = false;
		int bitMask = 0;
		// The bit values follow Vaadin's Alignment bits. For example, "top left" gives 4 + 1 = 5,
		// which is TOP_LEFT, and "bottom right" gives 8 + 2 = 10.
		if ("top".equals(vertical)) {
			bitMask += 4;
		} else if ("bottom".equals(vertical)) {
			bitMask += 8;
		} else if ("center".equals(vertical) || "middle".equals(vertical)) { // allowing both for better usability
			bitMask += 32;
		} else if (parts.length == 2) {
			invalid = true;
		}

		if ("left".equals(horizontal)) {
			bitMask++;
		} else if ("right".equals(horizontal)) {
			bitMask += 2;
		} else if ("center".equals(horizontal)) {
			bitMask += 16;
		} else if (bitMask == 0 && parts.length == 2) {
			invalid = true;
		}

		if (invalid) {
			throw new RuntimeException("Could not parse alignment: '" + alignment + "'.");
		}
		return new Alignment(bitMask);
	}

	@Deprecated
	private static Variant<Object> hintValue(UIComponentData componentData, String hintName, Object hintValue) {
		return new Variant<Object>(
				hintValue,
				SimpleType.OBJECT,
				new Variant.Origin(hintName, new Variant.PropertyOrigin("hints", new Variant.RecordOrigin(componentData.getComponentDefinition()))),
				componentData.getScreen().getContextHolder()
		);
	}

	public static void onUnsupportedHint(UIComponent component, String hintName) {
		Notification notif = new Notification(
				"Unsupported hint",
				"Presentation hint '" + hintName + "' is not supported by component " + UIComponents.toString(component) + ".",
				Notification.Type.WARNING_MESSAGE
		);
		// Unsupported hints only produce a warning notification on the screen; processing
		// continues.
		component.getComponentData().getScreen().getContextHolder().getFormConnector().showNotification(notif);
	}

	public static boolean hasHints(UIComponent component) {
		return Variant.definitionOf(component).hasProperty("hints");
	}

	public static Variant.MapVariant<String,Object> computeHints(UIComponent component) {
		// The hints property is evaluated as a closure in the component's scope, so hint values
		// can depend on component state. A null result becomes an empty map.
		return Variant.definitionOf(component)
				.getPropertyValue("hints")
				.closure().inScope(component).call()
				.mapOf(String.class, Object.class)
				.orEmpty();
	}

	public static Variant.MapVariant<String,Object> getCurrentHints(UIComponent component, Variant.MapVariant<String,Object> newHints) {
		// Before the component is initialized, there are no previously applied hints. An empty map
		// is returned, so every new hint is treated as newly added rather than compared against
		// stale data.
		Variant.MapVariant<String,Object> oldHints = !component.getComponentData().isInitialized() ? null : component.getComponentData().getHints();
		if (oldHints == null) {
			oldHints = new Variant.MapVariant<String,Object>(
					new HashMap<String, Object>(),
					newHints.definitionType, newHints.origin, String.class, Object.class,
					component.getComponentData().getScreen().getContextHolder()
			);
		}
		return oldHints;
	}

	public static void updateHints(UIComponent component) {
		if (!hasHints(component)) {
			return;
		}
		Variant.MapVariant<String,Object> newHints = computeHints(component);
		// The old hints must be read before setHints stores the new map, or the factory would
		// receive the same map twice and undo nothing.
		Variant.MapVariant<String,Object> oldHints = getCurrentHints(component, newHints);

		component.getComponentData().setHints(newHints);
		component.getComponentData().getComponentFactory().updateHints(component, newHints, oldHints);
	}

	public static void applyHintsToChildrenWrapper(String hintName, Variant<Object> newValue, Variant<Object> oldValue, Component childrenWrapper) {
		if (HEIGHT.equals(hintName)) {
			Object value = newValue.valueOrNull();
			// Any height other than wrap-content, whether fixed or a percentage, makes the wrapper
			// fill the component at 100%. Wrap-content or no value makes the wrapper's height
			// undefined; hints other than height are ignored.
			if ("wrap-content".equals(value)) {
				value = null;
			}
			if (value != null) {
				childrenWrapper.setHeight(100, Sizeable.Unit.PERCENTAGE);
			} else {
				childrenWrapper.setHeight(null);
			}
		}
	}

	public static void unapplyHintsToChildrenWrapper(String hintName, Variant<Object> oldValue, Component childrenWrapper) {
		// Passing a null copy of the old value takes the no-height branch, which resets the
		// wrapper's height to undefined.
		applyHintsToChildrenWrapper(hintName, oldValue.toNull(), oldValue, childrenWrapper);
	}
}
