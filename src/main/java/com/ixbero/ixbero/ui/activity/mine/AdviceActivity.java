/*
 * Feedback form with a type from a radio group ("1", "2" or "3"), a text field, and a grid of up
 * to MAX_PICTURES pictures. Each picture comes from ACTION_GET_CONTENT and is copied into the
 * cache folder; its path is appended to mPhotos, the list the PictureAddAdapter was built with.
 * Every add or delete changes that list and then calls setData on the adapter. submit needs
 * non-empty trimmed text, puts each picture in its numbered AdviceApi slot, and closes the screen
 * only when the server accepts.
 */
package com.ixbero.ixbero.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.AdviceActivityBinding;
import com.ixbero.ixbero.http.api.AdviceApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.adapter.PictureAddAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: a type, the text and up to five pictures chosen with the system picker.
 */
public final class AdviceActivity extends AppActivity implements PictureAddAdapter.OnPictureDeleteClickListener {

    /**
     * Equals the five image slots that submit fills.
     */
    private static final int MAX_PICTURES = 5;
    private static final int REQUEST_PICTURE = 1;

    private AdviceActivityBinding mBinding;
    /** Paths of the chosen pictures, copied into the cache folder */
    private final List<String> mPhotos = new ArrayList<>();
    private PictureAddAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.advice_activity;
    }

    @Override
    protected void initView() {
        mBinding = AdviceActivityBinding.bind(rootView);
        // The adapter gets this list and this activity as its delete listener, so delete taps
        // reach onPictureDelete.
        mAdapter = new PictureAddAdapter(this, this, mPhotos);
        mBinding.pictureGv.setAdapter(mAdapter);
        // With two photos, cells 0 and 1 are pictures and cell 2, at the photo count, is the add
        // button.
        mBinding.pictureGv.setOnItemClickListener((parent, view, position, id) -> {
            // Only the last cell, the add button, picks a picture
            if (position != mPhotos.size()) {
                return;
            }
            // At five pictures, a tap on the add cell only shows the toast.
            if (mPhotos.size() >= MAX_PICTURES) {
                toast("最多上传" + MAX_PICTURES + "张图片");
                return;
            }
            // Any image the system picker offers; the choice returns to onActivityResult under
            // REQUEST_PICTURE.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        });
        mBinding.submitBtn.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPictureDelete(int position) {
        // Later pictures move down one index, and so move down one upload slot in submit.
        mPhotos.remove(position);
        mAdapter.setData(mPhotos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, adds nothing.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // mPhotos stores the path of the cache copy, not the picker's URI.
            mPhotos.add(copy(data.getData()).getPath());
            mAdapter.setData(mPhotos);
        } catch (IOException e) {
            toast("图片读取失败");
        }
    }

    /** Copies a picked picture into the cache folder, keeping its extension. */
    private File copy(Uri uri) throws IOException {
        // The content type comes first, e.g. "image/png" gives "png". If the resolver knows no
        // type, or the type maps to nothing, the URI's own extension is tried. If that is empty
        // too, the name ends in "jpg".
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (ext == null) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        // nanoTime keeps the names of pictures picked in a row apart, giving names like
        // "advice_123456789.png".
        File file = new File(getCacheDir(), "advice_" + System.nanoTime() + "." + (TextUtils.isEmpty(ext) ? "jpg" : ext));
        // Both streams close even if copying fails. The IOException then goes to onActivityResult,
        // which shows a toast instead of adding the picture.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream. Each chunk of up to 8192 bytes is written
            // exactly as read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void submit() {
        String content = mBinding.contentEt.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请输入反馈内容");
            return;
        }
        // typeRb3 maps to "3" and typeRb2 to "2". Anything else, including no selection (-1), maps
        // to "1".
        int checked = mBinding.typeRg.getCheckedRadioButtonId();
        AdviceApi api = new AdviceApi()
                .setType(checked == R.id.typeRb3 ? "3" : checked == R.id.typeRb2 ? "2" : "1")
                .setContent(content);
        // Picture n goes in slot n with its extension
        for (int i = 0; i < mPhotos.size(); i++) {
            File file = new File(mPhotos.get(i));
            // The text after the last dot, e.g. "advice_123.png" gives "png". Names made by copy
            // always contain a dot.
            String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1);
            switch (i) {
                case 0: api.setImgfile1(file).setImgext1(ext); break;
                case 1: api.setImgfile2(file).setImgext2(ext); break;
                case 2: api.setImgfile3(file).setImgext3(ext); break;
                case 3: api.setImgfile4(file).setImgext4(ext); break;
                // The default branch takes index 4, the fifth picture.
                default: api.setImgfile5(file).setImgext5(ext); break;
            }
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // Only a successful post closes the form; otherwise the text and pictures
                        // stay as entered.
                        toast("提交成功");
                        finish();
                    }
                });
    }
}
