/*
 * Shows a full-screen, swipeable preview of image paths passed in the launching Intent, growing
 * the current image out of the screen rectangle of the tapped thumbnail and shrinking it back when
 * closed. The static start methods store that rectangle and the list as extras. initData reads
 * them and builds one DragPhotoView per path for the ViewPager. After the first layout it computes
 * the scale and offset that the enter, exit and drag-dismiss animations share. When deletion is
 * enabled, the delete icon removes the current path, posts its index on the event bus and rebuilds
 * the pager, and leaving by back or by emptying the list returns the edited list as the activity
 * result.
 */
package com.dortanor.study.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.PlusImageContract;
import com.dortanor.study.di.component.PlusImageComponent;
import com.dortanor.study.mvp.presenter.PlusImagePresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.DragPhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PlusImageActivity extends BaseStudyActivity<PlusImagePresenter> implements PlusImageContract.PlusImageView {

	@BindView(R.id.vp_img)
	ViewPager vpImg;
	@BindView(R.id.tv_index)
	TextView tvIndex;
	@BindView(R.id.iv_del)
	ImageView ivDel;

	/**
	 * Image paths, one per page; initData replaces this with the Intent's list, and deletions
	 * remove entries from that same list.
	 */
	List<String> photos = new ArrayList<>();
	private int position;
	/**
	 * From the "isCanDel" extra; it shows the delete icon and makes killMyself hand the list back
	 * as a result.
	 */
	private boolean canDelete = false;
	/**
	 * One view per entry in photos, in the same order; the adapter adds and returns these exact
	 * instances.
	 */
	private List<DragPhotoView> photoViews = new ArrayList<>();
	/**
	 * Screen rectangle of the tapped thumbnail, read from the launch extras once the pager has
	 * been laid out.
	 */
	int imageHeight;
	int imageWidth;
	int imageTop;
	int imageLeft;
	/**
	 * Thumbnail size divided by the page view size on each axis; the enter animation starts from
	 * this scale and the exit animations end at it.
	 */
	private float scaleY;
	private float scaleX;
	/**
	 * Offset from the pager view's centre to the thumbnail centre. It is where the exit
	 * animation moves the view back to.
	 */
	private float translationX;
	private float translationY;
	/**
	 * Screen centre of the thumbnail, the point the drag-dismiss animation moves the image back
	 * to.
	 */
	int centerX;
	int centerY;
	/**
	 * Page view size measured at first layout; the dismiss calculation reuses it for whichever
	 * page is closed.
	 */
	private float viewHeight;
	private float viewWidth;
	/**
	 * Recreated on every setupPager call, so after a deletion the pager gets a new adapter over
	 * the rebuilt views.
	 */
	private PagerAdapter pagerAdapter;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Injects this activity's dependencies, with the activity itself supplied as the
		// contract's view.
		PlusImageComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_plusimage;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

		StatusBarUtils.setTranslucentForImageView(this, 0, null);

		// Unchecked cast: the extra has to be a serialized List<String>, as the start methods
		// store it; if the extra is missing, the result is null.
		photos = (List<String>) getIntent().getSerializableExtra("photos");
		position = getIntent().getIntExtra("pos", 0);
		canDelete = getIntent().getBooleanExtra("isCanDel", false);

		if (canDelete) {
			ivDel.setVisibility(View.VISIBLE);
		}

		// The adapter has to be set before setCurrentItem below, because ViewPager ignores a
		// current item while it has no adapter or no pages.
		setupPager();
		vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The label is one-based, so page 0 of 3 reads "1/3".
				tvIndex.setText(position+1 + "/" + photos.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		vpImg.setCurrentItem(position);
		try {
			if (photos == null) {
				killMyself();
			}

			// Set here as well because setCurrentItem fires no onPageSelected when the start page
			// is already page 0.
			tvIndex.setText(position + 1 + "/" + photos.size());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The page view's size and screen position are known only after layout, so the entry
		// transform is computed in a global layout listener.
		vpImg.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Removed at once so later layouts, such as those after paging or a
						// deletion, do not restart the entry animation.
						vpImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						imageLeft = getIntent().getIntExtra("left", 0);
						imageTop = getIntent().getIntExtra("top", 0);
						imageHeight = getIntent().getIntExtra("height", 0);
						imageWidth = getIntent().getIntExtra("width", 0);

						centerX = imageLeft + imageWidth / 2;       // 起始view的中心x坐标
						centerY = imageTop + imageHeight / 2;       // 起始view的中心y坐标

						// 获取目标view的位置信息
						int[] tl = new int[2];
						// This is the page the pager is on, which is the start page chosen above.
						DragPhotoView dragPhotoView = photoViews.get(vpImg.getCurrentItem());
						dragPhotoView.getLocationOnScreen(tl);

						viewHeight = dragPhotoView.getHeight();           // 目标view的高度
						viewWidth = dragPhotoView.getWidth();               // 目标view的宽度

						// Float division because viewWidth is a float; a 270 px wide thumbnail
						// over a 1080 px page gives 0.25.
						scaleX = imageWidth / viewWidth;    // 初始缩放比例
						scaleY = imageHeight / viewHeight;

						float viewCenterX = viewWidth / 2 + tl[0];      // 原始view中心x坐标
						float viewCenterY = viewHeight / 2 + tl[1];     // 原始view中心y坐标

						// For example, centerX 200 with a 1080-wide view at x 0 gives translationX
						// 200 - 540 = -340.
						translationX = centerX - viewCenterX;     //  初始偏移的x距离
						translationY = centerY - viewCenterY;     //  初始偏移的y距离

						// The view is moved and scaled onto the thumbnail first, so the enter
						// animation starts at the thumbnail's place and size.
						dragPhotoView.setTranslationX(translationX);        // 加载到目标初始位置
						dragPhotoView.setTranslationY(translationY);        // 加载到目标初始位置

						dragPhotoView.setScaleX(scaleX);
						dragPhotoView.setScaleY(scaleY);

						animateEnter(dragPhotoView);    // 开始进场动画

						// Every page gets the thumbnail's width ratio as its minimum scale, not
						// just the page now on screen.
						for (int i = 0; i < photoViews.size(); i++) {
							try {
								photoViews.get(i).setMinScale(scaleX);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Rebuilds the page views from photos and installs a fresh adapter over them; it runs at start
	 * and after each deletion.
	 */
	private void setupPager() {

		initPhotoViews();
		pagerAdapter = new PagerAdapter() {

			@Override
			public int getCount() {
				return photoViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the view itself as the page key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				try {
					// Once a deletion has rebuilt photoViews shorter, position can lie past its
					// end; the catch stops that from crashing.
					container.removeView(photoViews.get(position));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				Log.e(TAG, "positionpositionposition==>" + position);
				// The same object is added and returned, which is what isViewFromObject relies on.
				container.addView(photoViews.get(position));
				return photoViews.get(position);
			}
		};
		vpImg.setAdapter(pagerAdapter);
	}

	private void initPhotoViews() {
		// A new list on each call, so views from an earlier build are replaced rather than added
		// to.
		photoViews = new ArrayList<>();
		RequestOptions requestOptions = new RequestOptions();
		// These setters change this RequestOptions instance itself: cache everything on disk,
		// decode at full size, use RGB_565 (2 bytes per pixel instead of 4), and show a
		// placeholder while loading.
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.format(DecodeFormat.PREFER_RGB_565)
				.placeholder(R.drawable.zwt_img);

		if (photos != null && photos.size() > 0) {
			for (String url : photos) {
				DragPhotoView imageView = (DragPhotoView) View.inflate(PlusImageActivity.this, R.layout.item_img, null);

				// 用Glide加载图片
				if(url.equalsIgnoreCase("head")) {
					Glide.with(PlusImageActivity.this).load(R.drawable.ic_head_woman).into(imageView);
				} else if(url.startsWith("http") || url.startsWith("/storage")) {
					Glide.with(PlusImageActivity.this).applyDefaultRequestOptions(requestOptions).load(url).into(imageView);
				} else {
					Glide.with(PlusImageActivity.this).applyDefaultRequestOptions(requestOptions).load("http://oss.images.example/" + url).into(imageView);
				}

				imageView.setOnTapListener(new DragPhotoView.OnTapListener() {
					@Override
					public void onTap(DragPhotoView view) {
						animateExit(view);
					}
				});

				// animateDismiss treats x and y as the released view's top-left corner.
				imageView.setOnExitListener(new DragPhotoView.OnExitListener() {
					@Override
					public void onExit(final DragPhotoView view, float x, float y, float w, float h) {
						animateDismiss(view, x, y);
					}
				});

				photoViews.add(imageView);
			}
		}
	}

	/**
	 * Runs four 300 ms animators at once, moving x and y from the view's current values to 0 and
	 * its scale from the thumbnail ratio to 1.
	 */
	private void animateEnter(final DragPhotoView view) {
		//  X轴位移
		ValueAnimator animatorX = ValueAnimator.ofFloat(view.getX(), 0);
		animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setX((float) animation.getAnimatedValue());
			}
		});
		animatorX.setDuration(300);
		animatorX.start();

		//  Y轴位移
		ValueAnimator animatorY = ValueAnimator.ofFloat(view.getY(), 0);
		animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setY((float) animation.getAnimatedValue());
			}
		});
		animatorY.setDuration(300);
		animatorY.start();

		//  Y轴缩放
		ValueAnimator animatorScaleY = ValueAnimator.ofFloat(scaleY, 1);
		animatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setScaleY((float) animation.getAnimatedValue());
			}
		});
		animatorScaleY.setDuration(300);
		animatorScaleY.start();

		//  x轴缩放
		ValueAnimator animatorScaleX = ValueAnimator.ofFloat(scaleX, 1);
		animatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setScaleX((float) animation.getAnimatedValue());
			}
		});
		animatorScaleX.setDuration(300);
		animatorScaleX.start();
	}

	/**
	 * 退出动画：把view移回起始view的位置和大小，结束后关闭页面
	 */
	private void animateExit(final DragPhotoView view) {

		//  X轴位移
		ValueAnimator animatorX = ValueAnimator.ofFloat(0, translationX);
		animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setX((float) animation.getAnimatedValue());
			}
		});
		animatorX.setDuration(300);
		animatorX.start();

		//  Y轴位移
		ValueAnimator animatorY = ValueAnimator.ofFloat(0, translationY);
		animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setY((float) animation.getAnimatedValue());
			}
		});
		animatorY.setDuration(300);
		animatorY.start();
		//  Y轴缩放
		ValueAnimator animatorScaleY = ValueAnimator.ofFloat(1, scaleY);
		animatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setScaleY((float) animation.getAnimatedValue());
			}
		});
		animatorScaleY.setDuration(300);
		animatorScaleY.start();

		//  x轴缩放
		ValueAnimator animatorScaleX = ValueAnimator.ofFloat(1, scaleX);
		animatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setScaleX((float) animation.getAnimatedValue());
			}
		});

		// Only the X-scale animator closes the page; all four last 300 ms, so they end together.
		animatorScaleX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				animator.removeAllListeners();
				PlusImageActivity.this.finish();
				// Passing 0 for both animations stops the system transition from playing over the
				// shrink that was just shown.
				overridePendingTransition(0, 0);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		animatorScaleX.setDuration(300);

		animatorScaleX.start();
	}

	/**
	 * 拖动退出时的动画：把缩小的view移回起始view的中心，结束后关闭页面
	 */
	private void animateDismiss(final DragPhotoView view, float x, float y) {
		view.finishAnimationCallBack();
		// 计算view的中心
		final float viewCenterX = viewWidth / 2 + x;
		final float viewCenterY = viewHeight / 2 + y;

		// Sets x to the centre minus half the scaled width: centre 540, width 1080 and scaleX 0.25
		// give 540 - 135 = 405.
		view.setX((viewCenterX - scaleX * viewWidth / 2));
		view.setY((viewCenterY - scaleY * viewHeight / 2));

		// The end x shifts by the gap between centerX and x plus half the thumbnail width: x 405,
		// imageWidth 270 and centerX 200 give 405 + (200 - 540) = 65.
		ValueAnimator viewAnimatorCenterX = ValueAnimator.ofFloat(view.getX(), view.getX() + (centerX - (view.getX() + imageWidth / 2)));
		viewAnimatorCenterX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setX((float) animation.getAnimatedValue());
			}
		});

		ValueAnimator viewAnimatorCenterY = ValueAnimator.ofFloat(view.getY(), view.getY() + (centerY - (view.getY() + imageHeight / 2)));
		viewAnimatorCenterY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setY((float) animation.getAnimatedValue());
			}
		});

		// Only the Y animator closes the page; both animators run for 300 ms.
		viewAnimatorCenterY.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animator) {
				animator.removeAllListeners();
				PlusImageActivity.this.finish();
				overridePendingTransition(0, 0);
			}

			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}
		});

		viewAnimatorCenterX.setDuration(300);
		viewAnimatorCenterX.start();
		viewAnimatorCenterY.setDuration(300);
		viewAnimatorCenterY.start();
	}

	/**
	 * 一般页面跳转
	 */
	public static void startPreview(Activity currentActivity, View view, int pos, List<String> photos) {
		Intent i = new Intent(currentActivity, PlusImageActivity.class);

		int[] screenLocation = new int[2];
		// Screen coordinates match the getLocationOnScreen call on the page view in initData, so
		// the offsets computed there compare like with like.
		view.getLocationOnScreen(screenLocation);
		i.putExtra("left", screenLocation[0]);
		i.putExtra("top", screenLocation[1]);
		i.putExtra("height", view.getHeight());
		i.putExtra("width", view.getWidth());
		// The cast needs photos to be Serializable, such as an ArrayList; any other list type
		// throws ClassCastException here.
		i.putExtra("photos", (Serializable) photos);
		i.putExtra("pos", pos);

		currentActivity.startActivity(i);
		// Turns off the system transition so only the grow animation is seen.
		currentActivity.overridePendingTransition(0, 0);
	}

	/**
	 * Same extras as startPreview, plus the isCanDel flag that controls the delete icon.
	 */
	public static void startPreviewWithDelete(Activity currentActivity, View view, int pos, List<String> photos, boolean isCanDelete) {
		Intent i = new Intent(currentActivity, PlusImageActivity.class);

		int[] screenLocation = new int[2];
		view.getLocationOnScreen(screenLocation);
		i.putExtra("left", screenLocation[0]);
		i.putExtra("top", screenLocation[1]);
		i.putExtra("height", view.getHeight());
		i.putExtra("width", view.getWidth());
		i.putExtra("photos", (Serializable) photos);
		i.putExtra("pos", pos);
		i.putExtra("isCanDel", isCanDelete);

		currentActivity.startActivity(i);
		currentActivity.overridePendingTransition(0, 0);
	}

	/**
	 * ForResult的方法可以返回一个消息调用activity执行刷新操作，实现删除的效果
	 */
	public static void startPreviewForResult(Activity currentActivity, View view, int pos, List<String> photos, int requestCode) {
		Intent i = new Intent(currentActivity, PlusImageActivity.class);

		int[] screenLocation = new int[2];
		view.getLocationOnScreen(screenLocation);
		i.putExtra("left", screenLocation[0]);
		i.putExtra("top", screenLocation[1]);
		i.putExtra("height", view.getHeight());
		i.putExtra("width", view.getWidth());
		i.putExtra("photos", (Serializable) photos);
		i.putExtra("pos", pos);
		// Always deletable and started for a result, so the caller can get the edited list with
		// result code 1009 from killMyself.
		i.putExtra("isCanDel", true);

		currentActivity.startActivityForResult(i, requestCode);
		currentActivity.overridePendingTransition(0, 0);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Back goes through killMyself so that a deletable preview hands its list back as the
		// result.
		killMyself();
	}

	@Override
	public void killMyself() {
		// Result code 1009 carries the current, possibly shortened, list; it is set before
		// finish() so the caller receives it.
		if(canDelete) {
			Intent i = new Intent();
			i.putExtra("photos", (Serializable) photos);
			setResult(1009, i);
		}

		try {
			animateEnter(photoViews.get(vpImg.getCurrentItem()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/**
	 * Deletes the page on screen: posts its index, removes the path, rebuilds every page view,
	 * then selects a page again and rewrites the index label.
	 */
	@OnClick(R.id.iv_del)
	public void onClick() {
		final int innerCurrentItem = vpImg.getCurrentItem();
		Log.e(TAG, "delpos==>" + innerCurrentItem);

		// Posted before the removal, so subscribers under the "delete_image" tag get the index in
		// the list as it was before this deletion.
		EventBus.getDefault().post(Integer.valueOf(innerCurrentItem), "delete_image");
		photos.remove(innerCurrentItem);

		setupPager();

		// Example: with 4 photos and index 3 deleted, 3 remain, so innerCurrentItem equals the
		// size; the second branch selects 3, ViewPager clamps it to 2, and the label reads "3/3".
		if(photos.size() > 1 && innerCurrentItem == photos.size()-1) {
			vpImg.setCurrentItem(photos.size() - 1);
			tvIndex.setText(innerCurrentItem+1 + "/" + photos.size());
		} else if(innerCurrentItem == photos.size()) {
			vpImg.setCurrentItem(innerCurrentItem);
			tvIndex.setText(innerCurrentItem + "/" + photos.size());
		} else if(innerCurrentItem == 0) {
			vpImg.setCurrentItem(innerCurrentItem);
			tvIndex.setText(innerCurrentItem+1 + "/" + photos.size());
		} else {
			vpImg.setCurrentItem(innerCurrentItem);
			tvIndex.setText(innerCurrentItem+1 + "/" + photos.size());
		}

		// An empty list closes the preview through killMyself, which returns the list when
		// canDelete is set.
		if(photos.size() == 0) {
			killMyself();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
