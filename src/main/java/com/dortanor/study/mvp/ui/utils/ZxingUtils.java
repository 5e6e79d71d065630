/*
 * Renders strings as QR code bitmaps with the ZXing library. The plain overloads go through one
 * shared BarcodeEncoder. The logo overloads encode a BitMatrix at high error correction and paste
 * a scaled logo over its centre. Every overload returns null when encoding throws WriterException.
 */
package com.dortanor.study.mvp.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ZxingUtils {
	private static BarcodeEncoder barcodeEncoder=new BarcodeEncoder();

	public static Bitmap createQRCode(String str) {

		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		try {
			Bitmap bitmap = barcodeEncoder.encodeBitmap(str, BarcodeFormat.QR_CODE, 500, 500);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Overwritten on each logo call with width / 10, so this is shared static state: width 400
	 * gives 40 and an 80 by 80 logo.
	 */
	private static int IMAGE_HALFWIDTH = 50;//宽度值，影响中间图片大小

	/**
	 * 生成二维码 要转换的地址或字符串,可以是中文
	 *
	 * @param url
	 * @param width
	 * @param bitmap
	 * @param margin
	 * @return
	 */
	private static Bitmap createQRCodeWithLogo(String url, int width, Bitmap bitmap, int margin) {
		try {
			IMAGE_HALFWIDTH = width / 10;
			// The highest error correction level lets the code still scan with its centre covered
			// by the logo.
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
			// 设置容错级别
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			// Negative margins become 1; zero is passed through unchanged.
			hst.put(EncodeHintType.MARGIN, margin < 0 ? 1 : margin);//设置周围边距

			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, width, hst);

			int mwidth = matrix.getWidth();
			int mheight = matrix.getHeight();
			int halfW = mwidth / 2;
			int halfH = mheight / 2;
			Matrix m = new Matrix();
			// These factors stretch or shrink the logo to exactly 2 * IMAGE_HALFWIDTH per side; a
			// 200 by 100 logo at width 400 gets sx 0.4 and sy 0.8.
			float sx = (float) (2 * IMAGE_HALFWIDTH) / bitmap.getWidth();
			float sy = (float) (2 * IMAGE_HALFWIDTH) / bitmap.getHeight();
			m.setScale(sx, sy);// 设置缩放信息
			// 将logo图片按martix设置的信息缩放
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

			int[] pixels = new int[width * width];
			for (int y = 0; y < width; y++) {
				for (int x = 0; x < width; x++) {
					// The bounds are strict. For width 400, halfW is 200, so x runs from 161 to
					// 239. Logo columns 1 to 79 are copied and column 0 is skipped, and rows
					// follow the same rule.
					if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
							&& y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
						pixels[y * mwidth + x] = bitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
					} else {
						// 此处mwidth和matrix实际上为width，效果一样
						if (matrix.get(x, y)) {
							// Dark modules become opaque black and light ones opaque white.
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}
			}
			Bitmap bitmaps = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
			bitmaps.setPixels(pixels, 0, width, 0, 0, width, width);
			return bitmaps;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Bitmap createQRCode(String str, int widths) {
		Bitmap bitmap = null;
		try {
			bitmap = barcodeEncoder.encodeBitmap(str, BarcodeFormat.QR_CODE, widths, widths);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	/**
	 * @param str
	 * @param widths
	 * @param margin  周围边距
	 * @return
	 */
	public static Bitmap createQRCode(String str, int widths, int margin) {
		Bitmap bitmap = null;
		Map<EncodeHintType, Object> encodeHints = new HashMap<EncodeHintType, Object>();
		encodeHints.put(EncodeHintType.MARGIN, margin < 0 ? 1 : margin);//设置周围边距
		try {
			bitmap = barcodeEncoder.encodeBitmap(str, BarcodeFormat.QR_CODE, widths, widths, encodeHints);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	public static Bitmap createQRCode(String str, int widths, Bitmap anyBitmap) {
		// Passes a margin of 0, so no border is added around the code.
		return createQRCodeWithLogo(str, widths, anyBitmap, 0);
	}

	public static Bitmap createQRCode(String str, int widths, Bitmap anyBitmap, int margin) {
		return createQRCodeWithLogo(str, widths, anyBitmap, margin);
	}

}
