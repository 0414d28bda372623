package com.ralmetro.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.AlertsListPlaceholderBindingImpl;
import com.ralmetro.android.databinding.OrderCommissionsSectionBindingImpl;
import com.ralmetro.android.databinding.OrderPriceSectionBindingImpl;
import com.ralmetro.android.databinding.OrderSellBuySectionBindingImpl;
import com.ralmetro.android.databinding.OrderStopLossSectionBindingImpl;
import com.ralmetro.android.databinding.OrderTakeProfitSectionBindingImpl;
import com.ralmetro.android.databinding.OrdersListPlaceholderBindingImpl;
import com.ralmetro.android.databinding.PositionsListPlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local index from layoutIds, not a resource id. For example, 644 is
   * the value stored against R.layout.od in populateLayoutIds3. Renumbering the table without
   * updating these constants sends the View[] lookup to the wrong case or to null.
   */
  private static final int LAYOUT_ALERTSLISTPLACEHOLDER = 32;

  private static final int LAYOUT_ORDERCOMMISSIONSSECTION = 644;

  private static final int LAYOUT_ORDERPRICESECTION = 647;

  private static final int LAYOUT_ORDERSELLBUYSECTION = 649;

  private static final int LAYOUT_ORDERSTOPLOSSSECTION = 650;

  private static final int LAYOUT_ORDERTAKEPROFITSECTION = 652;

  private static final int LAYOUT_ORDERSLISTPLACEHOLDER = 653;

  private static final int LAYOUT_POSITIONSLISTPLACEHOLDER = 689;

  /**
   * Maps each layout resource id to a dense local index from 1 to 832. SparseIntArray.get returns
   * 0 for a missing key, so 0 must never be used as an index; it is how callers tell "unknown
   * layout" apart from a known one. A capacity of 832 matches the highest index, so filling the
   * table does not need to grow it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(832);

  /**
   * Fills local indices 501 through 832 in increasing order without gaps. Indices must stay
   * unique, because getDataBinder picks a group from the index alone. Putting the same resource
   * key twice keeps only the later index.
   */
  private static void populateLayoutIds3() {
    // A local alias of the shared static table, so every put below writes into layoutIds itself.
    SparseIntArray layoutIds = DataBinderMapperImpl.layoutIds;
    layoutIds.put(R.layout.W9, 501);
    layoutIds.put(R.layout.Y9, 502);
    layoutIds.put(R.layout.Z9, 503);
    layoutIds.put(R.layout.aa, 504);
    layoutIds.put(R.layout.ba, 505);
    layoutIds.put(R.layout.ca, 506);
    layoutIds.put(R.layout.da, 507);
    layoutIds.put(R.layout.ea, 508);
    layoutIds.put(R.layout.fa, 509);
    layoutIds.put(R.layout.ga, 510);
    layoutIds.put(R.layout.ha, 511);
    layoutIds.put(R.layout.ia, 512);
    layoutIds.put(R.layout.ja, 513);
    layoutIds.put(R.layout.ka, 514);
    layoutIds.put(R.layout.la, 515);
    layoutIds.put(R.layout.ma, 516);
    layoutIds.put(R.layout.na, 517);
    layoutIds.put(R.layout.pa, 518);
    layoutIds.put(R.layout.qa, 519);
    layoutIds.put(R.layout.ra, 520);
    layoutIds.put(R.layout.sa, 521);
    layoutIds.put(R.layout.ta, 522);
    layoutIds.put(R.layout.ua, 523);
    layoutIds.put(R.layout.va, 524);
    layoutIds.put(R.layout.wa, 525);
    layoutIds.put(R.layout.xa, 526);
    layoutIds.put(R.layout.ya, 527);
    layoutIds.put(R.layout.za, 528);
    layoutIds.put(R.layout.Aa, 529);
    layoutIds.put(R.layout.Ba, 530);
    layoutIds.put(R.layout.Ca, 531);
    layoutIds.put(R.layout.Da, 532);
    layoutIds.put(R.layout.Ea, 533);
    layoutIds.put(R.layout.Fa, 534);
    layoutIds.put(R.layout.Ga, 535);
    layoutIds.put(R.layout.Ha, 536);
    layoutIds.put(R.layout.Ia, 537);
    layoutIds.put(R.layout.Ja, 538);
    layoutIds.put(R.layout.Ka, 539);
    layoutIds.put(R.layout.La, 540);
    layoutIds.put(R.layout.Ma, 541);
    layoutIds.put(R.layout.Na, 542);
    layoutIds.put(R.layout.Oa, 543);
    layoutIds.put(R.layout.Pa, 544);
    layoutIds.put(R.layout.Qa, 545);
    layoutIds.put(R.layout.Ra, 546);
    layoutIds.put(R.layout.Ta, 547);
    layoutIds.put(R.layout.Ua, 548);
    layoutIds.put(R.layout.Va, 549);
    layoutIds.put(R.layout.Wa, 550);
    layoutIds.put(R.layout.Xa, 551);
    layoutIds.put(R.layout.Ya, 552);
    layoutIds.put(R.layout.Za, 553);
    layoutIds.put(R.layout.ab, 554);
    layoutIds.put(R.layout.bb, 555);
    layoutIds.put(R.layout.cb, 556);
    layoutIds.put(R.layout.db, 557);
    layoutIds.put(R.layout.eb, 558);
    layoutIds.put(R.layout.fb, 559);
    layoutIds.put(R.layout.gb, 560);
    layoutIds.put(R.layout.hb, 561);
    layoutIds.put(R.layout.ib, 562);
    layoutIds.put(R.layout.jb, 563);
    layoutIds.put(R.layout.kb, 564);
    layoutIds.put(R.layout.lb, 565);
    layoutIds.put(R.layout.mb, 566);
    layoutIds.put(R.layout.ob, 567);
    layoutIds.put(R.layout.pb, 568);
    layoutIds.put(R.layout.rb, 569);
    layoutIds.put(R.layout.sb, 570);
    layoutIds.put(R.layout.tb, 571);
    layoutIds.put(R.layout.ub, 572);
    layoutIds.put(R.layout.vb, 573);
    layoutIds.put(R.layout.wb, 574);
    layoutIds.put(R.layout.xb, 575);
    layoutIds.put(R.layout.yb, 576);
    layoutIds.put(R.layout.zb, 577);
    layoutIds.put(R.layout.Ab, 578);
    layoutIds.put(R.layout.Bb, 579);
    layoutIds.put(R.layout.Cb, 580);
    layoutIds.put(R.layout.Db, 581);
    layoutIds.put(R.layout.Eb, 582);
    layoutIds.put(R.layout.Fb, 583);
    layoutIds.put(R.layout.Ib, 584);
    layoutIds.put(R.layout.Lb, 585);
    layoutIds.put(R.layout.Nb, 586);
    layoutIds.put(R.layout.Qb, 587);
    layoutIds.put(R.layout.Rb, 588);
    layoutIds.put(R.layout.Sb, 589);
    layoutIds.put(R.layout.Ub, 590);
    layoutIds.put(R.layout.Xb, 591);
    layoutIds.put(R.layout.fc, 592);
    layoutIds.put(R.layout.gc, 593);
    layoutIds.put(R.layout.hc, 594);
    layoutIds.put(R.layout.ic, 595);
    layoutIds.put(R.layout.kc, 596);
    layoutIds.put(R.layout.lc, 597);
    layoutIds.put(R.layout.mc, 598);
    layoutIds.put(R.layout.oc, 599);
    layoutIds.put(R.layout.qc, 600);
    layoutIds.put(R.layout.rc, 601);
    layoutIds.put(R.layout.sc, 602);
    layoutIds.put(R.layout.tc, 603);
    layoutIds.put(R.layout.uc, 604);
    layoutIds.put(R.layout.vc, 605);
    layoutIds.put(R.layout.wc, 606);
    layoutIds.put(R.layout.xc, 607);
    layoutIds.put(R.layout.zc, 608);
    layoutIds.put(R.layout.Bc, 609);
    layoutIds.put(R.layout.Dc, 610);
    layoutIds.put(R.layout.Ec, 611);
    layoutIds.put(R.layout.Gc, 612);
    layoutIds.put(R.layout.Hc, 613);
    layoutIds.put(R.layout.Ic, 614);
    layoutIds.put(R.layout.Lc, 615);
    layoutIds.put(R.layout.Mc, 616);
    layoutIds.put(R.layout.Nc, 617);
    layoutIds.put(R.layout.Oc, 618);
    layoutIds.put(R.layout.Pc, 619);
    layoutIds.put(R.layout.Qc, 620);
    layoutIds.put(R.layout.Rc, 621);
    layoutIds.put(R.layout.Sc, 622);
    layoutIds.put(R.layout.Tc, 623);
    layoutIds.put(R.layout.Uc, 624);
    layoutIds.put(R.layout.Vc, 625);
    layoutIds.put(R.layout.Wc, 626);
    layoutIds.put(R.layout.Xc, 627);
    layoutIds.put(R.layout.Yc, 628);
    layoutIds.put(R.layout.Zc, 629);
    layoutIds.put(R.layout.ad, 630);
    layoutIds.put(R.layout.bd, 631);
    layoutIds.put(R.layout.cd, 632);
    layoutIds.put(R.layout.dd, 633);
    layoutIds.put(R.layout.ed, 634);
    layoutIds.put(R.layout.fd, 635);
    layoutIds.put(R.layout.gd, 636);
    layoutIds.put(R.layout.hd, 637);
    layoutIds.put(R.layout.id, 638);
    layoutIds.put(R.layout.jd, 639);
    layoutIds.put(R.layout.kd, 640);
    layoutIds.put(R.layout.ld, 641);
    layoutIds.put(R.layout.md, 642);
    layoutIds.put(R.layout.nd, 643);
    layoutIds.put(R.layout.od, 644);
    layoutIds.put(R.layout.pd, 645);
    layoutIds.put(R.layout.qd, 646);
    layoutIds.put(R.layout.rd, 647);
    layoutIds.put(R.layout.sd, 648);
    layoutIds.put(R.layout.td, 649);
    layoutIds.put(R.layout.ud, 650);
    layoutIds.put(R.layout.vd, 651);
    layoutIds.put(R.layout.wd, 652);
    layoutIds.put(R.layout.xd, 653);
    layoutIds.put(R.layout.yd, 654);
    layoutIds.put(R.layout.Ad, 655);
    layoutIds.put(R.layout.Bd, 656);
    layoutIds.put(R.layout.Cd, 657);
    layoutIds.put(R.layout.Dd, 658);
    layoutIds.put(R.layout.Ed, 659);
    layoutIds.put(R.layout.Fd, 660);
    layoutIds.put(R.layout.Gd, 661);
    layoutIds.put(R.layout.Hd, 662);
    layoutIds.put(R.layout.Id, 663);
    layoutIds.put(R.layout.Jd, 664);
    layoutIds.put(R.layout.Ld, 665);
    layoutIds.put(R.layout.Md, 666);
    layoutIds.put(R.layout.Nd, 667);
    layoutIds.put(R.layout.Pd, 668);
    layoutIds.put(R.layout.Qd, 669);
    layoutIds.put(R.layout.Rd, 670);
    layoutIds.put(R.layout.Sd, 671);
    layoutIds.put(R.layout.Ud, 672);
    layoutIds.put(R.layout.Vd, 673);
    layoutIds.put(R.layout.Wd, 674);
    layoutIds.put(R.layout.Xd, 675);
    layoutIds.put(R.layout.Yd, 676);
    layoutIds.put(R.layout.Zd, 677);
    layoutIds.put(R.layout.ae, 678);
    layoutIds.put(R.layout.be, 679);
    layoutIds.put(R.layout.ce, 680);
    layoutIds.put(R.layout.de, 681);
    layoutIds.put(R.layout.fe, 682);
    layoutIds.put(R.layout.he, 683);
    layoutIds.put(R.layout.ie, 684);
    layoutIds.put(R.layout.je, 685);
    layoutIds.put(R.layout.ke, 686);
    layoutIds.put(R.layout.le, 687);
    layoutIds.put(R.layout.me, 688);
    layoutIds.put(R.layout.ne, 689);
    layoutIds.put(R.layout.oe, 690);
    layoutIds.put(R.layout.pe, 691);
    layoutIds.put(R.layout.qe, 692);
    layoutIds.put(R.layout.se, 693);
    layoutIds.put(R.layout.te, 694);
    layoutIds.put(R.layout.we, 695);
    layoutIds.put(R.layout.xe, 696);
    layoutIds.put(R.layout.ye, 697);
    layoutIds.put(R.layout.Ae, 698);
    layoutIds.put(R.layout.Ie, 699);
    layoutIds.put(R.layout.Ke, 700);
    layoutIds.put(R.layout.Me, 701);
    layoutIds.put(R.layout.Ne, 702);
    layoutIds.put(R.layout.Qe, 703);
    layoutIds.put(R.layout.Re, 704);
    layoutIds.put(R.layout.Se, 705);
    layoutIds.put(R.layout.Te, 706);
    layoutIds.put(R.layout.Ue, 707);
    layoutIds.put(R.layout.Ve, 708);
    layoutIds.put(R.layout.We, 709);
    layoutIds.put(R.layout.Xe, 710);
    layoutIds.put(R.layout.Ye, 711);
    layoutIds.put(R.layout.Ze, 712);
    layoutIds.put(R.layout.af, 713);
    layoutIds.put(R.layout.bf, 714);
    layoutIds.put(R.layout.cf, 715);
    layoutIds.put(R.layout.df, 716);
    layoutIds.put(R.layout.ef, 717);
    layoutIds.put(R.layout.ff, 718);
    layoutIds.put(R.layout.gf, 719);
    layoutIds.put(R.layout.hf, 720);
    layoutIds.put(R.layout.Df, 721);
    layoutIds.put(R.layout.Yg, 722);
    layoutIds.put(R.layout.Zg, 723);
    layoutIds.put(R.layout.ah, 724);
    layoutIds.put(R.layout.ch, 725);
    layoutIds.put(R.layout.dh, 726);
    layoutIds.put(R.layout.eh, 727);
    layoutIds.put(R.layout.fh, 728);
    layoutIds.put(R.layout.lh, 729);
    layoutIds.put(R.layout.mh, 730);
    layoutIds.put(R.layout.nh, 731);
    layoutIds.put(R.layout.oh, 732);
    layoutIds.put(R.layout.qh, 733);
    layoutIds.put(R.layout.rh, 734);
    layoutIds.put(R.layout.th, 735);
    layoutIds.put(R.layout.vh, 736);
    layoutIds.put(R.layout.wh, 737);
    layoutIds.put(R.layout.xh, 738);
    layoutIds.put(R.layout.yh, 739);
    layoutIds.put(R.layout.zh, 740);
    layoutIds.put(R.layout.Ah, 741);
    layoutIds.put(R.layout.Bh, 742);
    layoutIds.put(R.layout.Ch, 743);
    layoutIds.put(R.layout.Dh, 744);
    layoutIds.put(R.layout.Eh, 745);
    layoutIds.put(R.layout.Fh, 746);
    layoutIds.put(R.layout.Hh, 747);
    layoutIds.put(R.layout.Ih, 748);
    layoutIds.put(R.layout.Jh, 749);
    layoutIds.put(R.layout.Kh, 750);
    layoutIds.put(R.layout.Lh, 751);
    layoutIds.put(R.layout.Mh, 752);
    layoutIds.put(R.layout.Nh, 753);
    layoutIds.put(R.layout.Oh, 754);
    layoutIds.put(R.layout.Ph, 755);
    layoutIds.put(R.layout.Qh, 756);
    layoutIds.put(R.layout.Rh, 757);
    layoutIds.put(R.layout.Sh, 758);
    layoutIds.put(R.layout.Th, 759);
    layoutIds.put(R.layout.Uh, 760);
    layoutIds.put(R.layout.Vh, 761);
    layoutIds.put(R.layout.Wh, 762);
    layoutIds.put(R.layout.Xh, 763);
    layoutIds.put(R.layout.Yh, 764);
    layoutIds.put(R.layout.Zh, 765);
    layoutIds.put(R.layout.ai, 766);
    layoutIds.put(R.layout.bi, 767);
    layoutIds.put(R.layout.ci, 768);
    layoutIds.put(R.layout.di, 769);
    layoutIds.put(R.layout.ei, 770);
    layoutIds.put(R.layout.fi, 771);
    layoutIds.put(R.layout.gi, 772);
    layoutIds.put(R.layout.hi, 773);
    layoutIds.put(R.layout.ii, 774);
    layoutIds.put(R.layout.ji, 775);
    layoutIds.put(R.layout.ki, 776);
    layoutIds.put(R.layout.li, 777);
    layoutIds.put(R.layout.mi, 778);
    layoutIds.put(R.layout.ni, 779);
    layoutIds.put(R.layout.oi, 780);
    layoutIds.put(R.layout.pi, 781);
    layoutIds.put(R.layout.qi, 782);
    layoutIds.put(R.layout.ri, 783);
    layoutIds.put(R.layout.si, 784);
    layoutIds.put(R.layout.ti, 785);
    layoutIds.put(R.layout.ui, 786);
    layoutIds.put(R.layout.vi, 787);
    layoutIds.put(R.layout.wi, 788);
    layoutIds.put(R.layout.xi, 789);
    layoutIds.put(R.layout.Ai, 790);
    layoutIds.put(R.layout.Bi, 791);
    layoutIds.put(R.layout.Ci, 792);
    layoutIds.put(R.layout.Di, 793);
    layoutIds.put(R.layout.Ei, 794);
    layoutIds.put(R.layout.Fi, 795);
    layoutIds.put(R.layout.Hi, 796);
    layoutIds.put(R.layout.Ii, 797);
    layoutIds.put(R.layout.Mi, 798);
    layoutIds.put(R.layout.Oi, 799);
    layoutIds.put(R.layout.Pi, 800);
    layoutIds.put(R.layout.Qi, 801);
    layoutIds.put(R.layout.Ri, 802);
    layoutIds.put(R.layout.Si, 803);
    layoutIds.put(R.layout.Ti, 804);
    layoutIds.put(R.layout.Ui, 805);
    layoutIds.put(R.layout.Vi, 806);
    layoutIds.put(R.layout.Wi, 807);
    layoutIds.put(R.layout.Xi, 808);
    layoutIds.put(R.layout.Yi, 809);
    layoutIds.put(R.layout.Zi, 810);
    layoutIds.put(R.layout.aj, 811);
    layoutIds.put(R.layout.bj, 812);
    layoutIds.put(R.layout.cj, 813);
    layoutIds.put(R.layout.dj, 814);
    layoutIds.put(R.layout.ej, 815);
    layoutIds.put(R.layout.fj, 816);
    layoutIds.put(R.layout.gj, 817);
    layoutIds.put(R.layout.hj, 818);
    layoutIds.put(R.layout.ij, 819);
    layoutIds.put(R.layout.kj, 820);
    layoutIds.put(R.layout.lj, 821);
    layoutIds.put(R.layout.mj, 822);
    layoutIds.put(R.layout.nj, 823);
    layoutIds.put(R.layout.oj, 824);
    layoutIds.put(R.layout.pj, 825);
    layoutIds.put(R.layout.qj, 826);
    layoutIds.put(R.layout.rj, 827);
    layoutIds.put(R.layout.sj, 828);
    layoutIds.put(R.layout.tj, 829);
    layoutIds.put(R.layout.uj, 830);
    layoutIds.put(R.layout.wj, 831);
    layoutIds.put(R.layout.Pj, 832);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency, so layouts it covers can be resolved
    // alongside the ones in this table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts absent from the table yield 0 here and skip straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    // (localizedLayoutId - 1) / 50 picks the group. Indices 1..50 go to 0 and 51..100 go to 1. For
    // example, 32 goes to group 0, 501 to group 10, 644 (643 / 50) to group 12, and 832 (831 / 50)
    // to group 16. Subtracting 1 keeps index 50 in group 0 instead of starting group 1.
    if(localizedLayoutId > 0) {
      // The tag is checked once here, before dispatch, and passed to whichever group helper
      // handles the index.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as "no binding".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 layouts per helper method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForLayout2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createLayoutBinding9(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createLayoutBinding5(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding6(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBindingForLayout3(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createLayoutBinding7(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return createLayoutBinding8(component, view, localizedLayoutId, tag);
        }
        case 10: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 11: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 12: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 13: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 14: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
        case 15: {
          return createBindingByLayoutId(component, view, localizedLayoutId, tag);
        }
        case 16: {
          return createWithdrawalBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts. It is also reached for any group above 16, which indices up to
    // 832 never produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; it identifies the layout for the whole array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these eight layouts are handled for multiple roots. Any other known index falls
      // through to null rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTSLISTPLACEHOLDER: {
          // Calling equals on the literal also works when the tag is not a String. Any other tag,
          // including a wrong layout name, ends in the IllegalArgumentException below, with the
          // received tag in the message.
          if ("layout/alerts_list_placeholder_0".equals(tag)) {
            return new AlertsListPlaceholderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for alerts_list_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCOMMISSIONSSECTION: {
          if ("layout/order_commissions_section_0".equals(tag)) {
            return new OrderCommissionsSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_commissions_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPRICESECTION: {
          if ("layout/order_price_section_0".equals(tag)) {
            return new OrderPriceSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_price_section is invalid. Received: " + tag);
        }
        case  LAYOUT_POSITIONSLISTPLACEHOLDER: {
          if ("layout/positions_list_placeholder_0".equals(tag)) {
            return new PositionsListPlaceholderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for positions_list_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSELLBUYSECTION: {
          if ("layout/order_sell_buy_section_0".equals(tag)) {
            return new OrderSellBuySectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_sell_buy_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTOPLOSSSECTION: {
          if ("layout/order_stop_loss_section_0".equals(tag)) {
            return new OrderStopLossSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_stop_loss_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTAKEPROFITSECTION: {
          if ("layout/order_take_profit_section_0".equals(tag)) {
            return new OrderTakeProfitSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_take_profit_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSLISTPLACEHOLDER: {
          if ("layout/orders_list_placeholder_0".equals(tag)) {
            return new OrdersListPlaceholderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for orders_list_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A holder class. Its static block runs only on first access to InnerLayoutIdLookup, not when
   * DataBinderMapperImpl loads. Class initialisation runs once and is serialised by the JVM, so
   * concurrent first callers see a fully built map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 832 matches the number of entries in layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(832);

    static {
      // Both initialisers run exactly once, in this order, during class initialisation.
      initLayoutIdMap();
      populateLayoutIds();
    }
  }
}
