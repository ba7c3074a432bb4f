/*
 * Lists the caption buttons a dashboard widget can show and maps each one to its CSS class name
 * from the caption button styles. A reverse lookup turns a class name back into its type.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import java.io.Serializable;

public enum CaptionButtonType implements Serializable {

	CLOSE {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.CLOSE;
		}
	},
	MAXIMIZE {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.MAXIMIZE;
		}
	},
	MINIMIZE {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.MINIMIZE;
		}
	},
	RESTORE {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.RESTORE;
		}
	},
	POPUP {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.POPUP;
		}
	},
	TOTAB {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.TOTAB;
		}
	},
	TOWIDGET {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.TOWIDGET;
		}
	},
	REFRESH {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.REFRESH;
		}
	},
	SETTINGS {

		@Override
		public String cssClass() {
			return CaptionButtonStyles.SETTINGS;
		}
	};

	/**
	 * Every constant overrides this to return its own class name.
	 */
	public abstract String cssClass();

	/**
	 * Scans the constants in declaration order and matches case-sensitively. An unknown or null
	 * name yields null; for example "Close" matches nothing, since the class name is "close".
	 */
	public static CaptionButtonType forCssClass(final String cssClass) {

		for (CaptionButtonType each : values()) {

			if (each.cssClass().equals(cssClass)) {
				return each;
			}
		}
		return null;
	}
}
