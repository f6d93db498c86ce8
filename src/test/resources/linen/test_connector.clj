(ns linen.test-connector
  (:require [org.ixlaza.linen.node :as node]))

(def calls (atom []))

(defn- rec [& c] (swap! calls conj (vec c)))

(deftype TestNode [^:volatile-mutable n]
  node/PNode
  (create [_ nd full-name runid] (rec :create full-name runid) (set! n nd) nd)
  (destroy [_ failed?] (rec :destroy failed?) n)
  (proxy [_ cp] (rec :proxy (:name cp) (:runid cp)) cp)
  (clone [_] (rec :clone) (TestNode. nil)))

(defn connector [] (TestNode. nil))
