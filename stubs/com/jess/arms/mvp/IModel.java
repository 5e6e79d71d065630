// Stand-in for MVPArms 2.5.2 (not served): the marker of an MVP model.
package com.jess.arms.mvp;

public interface IModel {
}
