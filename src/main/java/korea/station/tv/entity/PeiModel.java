/*
 * Fixed catalogs of image and audio address pairs, built in code on every call. getData returns
 * five entries and getDiEr ten; each call creates new objects and a new ArrayList, so a caller may
 * change its result without affecting later calls. The class extends LitePalSupport, so LitePal
 * can store instances as table rows, and implements Serializable; neither factory saves anything.
 * The img and url fields are public and also have getters and setters.
 */
package korea.station.tv.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Uses only the default constructor; the factories fill the public fields directly after creating
 * each instance.
 */
public class PeiModel  extends LitePalSupport implements Serializable {
    public String img;
    public String url;

    /**
     * The order of the result is set by the add calls below, not by the order in which entries are
     * built.
     */
    public static List<PeiModel> getData() {

        // Each entry pairs one cover image address with one MP3 address; changing the catalog
        // means editing these literals.
        PeiModel peiModel = new PeiModel();
        peiModel.img = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpicnew8.photophoto.cn%2F20140313%2Flaizixingxingdenihaibao-06804920_1.jpg&refer=http%3A%2F%2Fpicnew8.photophoto.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1641394666&t=8d11eb8599f546db20cebfb630b0d563";
        peiModel.url = "https://m3.13400.com/ca/lyn_-_my_destiny_lai_zi_xing_xing_de_ni_56s.mp3";
        PeiModel peiModel1 = new PeiModel();
        peiModel1.img = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.idol001.com%2Forigin%2F2014%2F11%2F18%2Fe3753a09067c9eb658babc0061c48c021416303449.jpg&refer=http%3A%2F%2Fimg.idol001.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1641431572&t=57cc8c9bf79201b376187af5dd1d5b0c";
        peiModel1.url = "https://m3.13400.com/nu/han_ju_ai_shang_wang_shi_zi_pian_tou_qu-bii_liu_xing_fei_guo_24s.mp3";
        PeiModel peiModel2 = new PeiModel();
        peiModel2.img = "https://ts1.cn.mm.bing.net/th/id/R-C.6f8cc4dfc15ea457552bcb5f89503b0d?rik=2hA95dvq1hHjlQ&riu=http%3a%2f%2fwenhui.whb.cn%2fu%2fcms%2fwww%2f201906%2f1015273755xg.JPG&ehk=DXNAKAL0bAdAAvkzCGLUxOKv9Hey6kEIFm%2bRS7oxIkM%3d&risl=&pid=ImgRaw&r=0";
        peiModel2.url = "https://m3.13400.com/vn/han_ju_xiong_mei_qi_yao_zhu_ti_qu_25s.mp3";
        PeiModel peiModel3 = new PeiModel();
        peiModel3.img = "https://pic3.zhimg.com/v2-066df1f10409c8c272b45315a5f47541_r.jpg?source=12a79843";
        peiModel3.url = "https://m3.13400.com/nw/good_wifehan_ju_cha_qu-zhao_zheng_xi_38s.mp3";
        PeiModel peiModel4 = new PeiModel();
        peiModel4.img = "https://pic4.zhimg.com/v2-10bbc59b8ab0503ffbbbb8da72fc7598_r.jpg?source=1940ef5c";
        peiModel4.url = "https://m3.13400.com/ev/duo_nian_hou-ming_zhong_zhu_ding_wo_ai_ni_han_ju_pian_wei_qu-_ceng_pei_ci_48s.mp3";
        // The resulting order is peiModel, peiModel3, peiModel4, peiModel1, peiModel2, so get(1)
        // returns the entry built fourth, not the second one.
        List<PeiModel> models = new ArrayList<>();
        models.add(peiModel);
        models.add(peiModel3);
        models.add(peiModel4);
        models.add(peiModel1);
        models.add(peiModel2);
        return models;
    }

    /**
     * Ten entries, none shared with getData, following the same one-image-one-audio pattern.
     */
    public static List<PeiModel> getDiEr() {

        PeiModel peiModel = new PeiModel();
        peiModel.img = "https://bkimg.cdn.bcebos.com/pic/342ac65c10385343fbf23f0f2f43a77eca80653822c6?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel.url = "https://m3.13400.com/nv/han_ju_bi_mi_hua_yuan_zhu_ti_qu-bai_zhi_ying-shang_gan_55s.mp3";
        PeiModel peiModel1 = new PeiModel();
        peiModel1.img = "https://bkimg.cdn.bcebos.com/pic/4d086e061d950a7b0fdc7ea705d162d9f3d3c9e3?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel1.url = "https://m3.13400.com/ze/han_ju_fei_gong_de_shou_ji_ling_sheng_54s.mp3";
        PeiModel peiModel2 = new PeiModel();
        peiModel2.img = "https://a.ksd-i.com/a/2019-07-01/118016-748832.png";
        peiModel2.url = "https://m3.13400.com/en/han_ju_zhen_qing_yong_heng_zhu_ti_qu-ai_ni_58s.mp3";
        PeiModel peiModel3 = new PeiModel();
        peiModel3.img = "https://bkimg.cdn.bcebos.com/pic/342ac65c10385343735d62f89913b07ecb80885d?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg"	;
        peiModel3.url = "https://m3.13400.com/cx/han_ju_ni_xiao_le_zhu_ti_qu-xiao_le_29s.mp3";
        PeiModel peiModel4 = new PeiModel();
        peiModel4.img = "https://bkimg.cdn.bcebos.com/pic/7dd98d1001e93901213f3227a2a743e736d12f2e38dc?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel4.url = "https://m3.13400.com/su/han_ju_xia_wa_de_you_huo-ni_bie_zai_shui-ri_han_ji_ta_40s.mp3";

        PeiModel peiModel5 = new PeiModel();
        peiModel5.img = "https://bkimg.cdn.bcebos.com/pic/d833c895d143ad4bd1130f85d5494dafa40f4bfba869?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel5.url = "https://m3.13400.com/nu/han_ju_shi_shang_wang-cha_qu_23s.mp3";
        PeiModel peiModel6 = new PeiModel();
        peiModel6.img = "https://bkimg.cdn.bcebos.com/pic/ac4bd11373f082025aafa5739eabecedab64034fad65?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel6.url = "https://m3.13400.com/sn/han_ju-lian_ren-ri_han_ji_ta_37s.mp3";
        PeiModel peiModel7 = new PeiModel();
        peiModel7.img = "https://bkimg.cdn.bcebos.com/pic/2934349b033b5bb5c9ea3c592299c239b6003af31648?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel7.url = "https://m3.13400.com/za/han_ju_wo_de_nv_hai_zhu_ti_qu_25s.mp3";
        PeiModel peiModel8 = new PeiModel();
        peiModel8.img = "https://bkimg.cdn.bcebos.com/pic/b3119313b07eca8029c11dbe9b2397dda04483a6?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel8.url = "https://m3.13400.com/ux/han_ju_ren_yu_xiao_jie_ying_wen_cha_qu_50s.mp3";
        PeiModel peiModel9 = new PeiModel();
        peiModel9.img = "https://bkimg.cdn.bcebos.com/pic/a686c9177f3e6709da2aebe934c79f3df8dc55f9?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg";
        peiModel9.url = "https://m3.13400.com/vc/han_ju_cheng_shi_lie_ren_pian_wei_qu_41s.mp3";

        // The last five entries built are added first: get(0) is peiModel5 and get(4) is
        // peiModel9.
        List<PeiModel> models = new ArrayList<>();
        models.add(peiModel5);
        models.add(peiModel6);
        models.add(peiModel7);
        models.add(peiModel8);
        models.add(peiModel9);

        // The first five entries built follow, filling indices 5 to 9, so get(5) is peiModel.
        models.add(peiModel);
        models.add(peiModel1);
        models.add(peiModel2);
        models.add(peiModel3);
        models.add(peiModel4);

        return models;
    }
    /**
     * These accessors reach the same public fields that the factories assign directly.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
