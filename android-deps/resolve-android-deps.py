#!/usr/bin/env python3
"""Resolves android-deps/libraries.txt into a flat, pinned list of artifacts.

Maven's own transitive resolution does not work for AndroidX POMs (untyped AAR references, hard
version ranges, nearest-wins), so this script reads the POMs itself, Gradle-style: the highest
requested version of each group:artifact wins. It fetches missing POMs with Maven, then rewrites the
block between the GENERATED markers of android-deps/pom.xml and android-deps/deps.lock.
Run it only after editing libraries.txt:   python3 android-deps/resolve-android-deps.py
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    """Downloads the POMs (with parents and imported BOMs) of the given g:a:v that are not local yet."""
    missing = sorted({gav for gav in gavs if not os.path.exists(pom_path(*gav))})
    if not missing:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(tmp, 'pom.xml'), 'dependency:resolve'],
                           capture_output=True, text=True)
        if r.returncode:
            for gav in missing:  # one by one, to name the culprit
                if not os.path.exists(pom_path(*gav)):
                    one = subprocess.run(['mvn', '-B', '-q', 'dependency:get', '-Dtransitive=false',
                                          f'-Dartifact={":".join(gav)}:pom'], capture_output=True, text=True)
                    if one.returncode:
                        sys.exit(f'not served: {":".join(gav)}\n{one.stdout[-2000:]}')


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            fetch([key])
            cls.cache[key] = Pom(ET.parse(pom_path(g, a, v)).getroot(), g, a, v)
        return cls.cache[key]

    def __init__(self, root, g, a, v):
        self.root = root
        parent = root.find(NS + 'parent')
        self.parent = None
        if parent is not None:
            self.parent = Pom.get(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
        self.props = dict(self.parent.props) if self.parent else {}
        props = root.find(NS + 'properties')
        if props is not None:
            for p in props:
                self.props[p.tag.replace(NS, '')] = (p.text or '').strip()
        self.props.update({'project.groupId': g, 'pom.groupId': g, 'project.version': v, 'pom.version': v,
                           'project.artifactId': a})
        self.packaging = self.expand(text(root, 'packaging') or 'jar')
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = root.find(NS + 'dependencyManagement')
        if dm is not None:
            for d in dm.iter(NS + 'dependency'):
                dg, da, dv = (self.expand(text(d, k)) for k in ('groupId', 'artifactId', 'version'))
                if text(d, 'scope') == 'import':
                    self.managed.update(Pom.get(dg, da, plain_version(dv)).managed)
                else:
                    self.managed[(dg, da)] = dv

    def expand(self, s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def dependencies(self):
        """(g, a, version, type) of the compile and runtime dependencies that are not optional."""
        deps = self.root.find(NS + 'dependencies')
        for d in (deps if deps is not None else []):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true' or text(d, 'classifier'):
                continue
            g, a = self.expand(text(d, 'groupId')), self.expand(text(d, 'artifactId'))
            v = self.expand(text(d, 'version')) or self.managed.get((g, a))
            if v:
                yield g, a, plain_version(v), text(d, 'type') or 'jar'


def plain_version(v):
    """'[1.7.0]' or '[1.0,2.0)' -> the first version named."""
    return re.split(r'[,\])]', v.strip().lstrip('[('))[0].strip()


def version_key(v):
    parts = []
    for tok in re.findall(r'\d+|[a-zA-Z]+', v):
        if tok.isdigit():
            parts.append((2, int(tok), ''))
        else:
            rank = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'rc': 2, 'cr': 2, 'm': 0}.get(tok.lower())
            parts.append((1, rank, '') if rank is not None else (3, 0, tok.lower()))
    return parts + [(2, 0, '')] * 3  # 1.0 == 1.0.0, and 1.0 > 1.0-rc1


def main():
    roots, forced, pins, dropped, aar_forced = [], {}, {}, set(), set()
    for line in open(os.path.join(HERE, 'libraries.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line[0] == '=':
            g, a, v = line[1:].split(':')
            forced[(g, a)] = v
        elif line[0] == '-':
            dropped.add(tuple(line[1:].split(':')))
        elif line[0] == '^':
            grp, v = line[1:].split(':')
            pins[grp] = v
        else:
            coord, _, typ = line.partition('@')
            g, a, v = coord.split(':')
            roots.append((g, a, v))
            if typ == 'aar':
                aar_forced.add((g, a))

    def pick(ga, requested):
        return forced.get(ga) or pins.get(ga[0]) or max(requested, key=version_key)

    selected = {}
    for _ in range(30):
        requested, aar_refs, seen = {}, set(aar_forced), set()
        for g, a, v in roots:
            requested.setdefault((g, a), set()).add(v)
        queue = [(g, a) for g, a, _ in roots]
        fetch([(g, a, pick((g, a), {v})) for g, a, v in roots])
        while queue:
            fetch([(g, a, selected.get((g, a)) or pick((g, a), requested[(g, a)])) for g, a in queue])
            nxt = []
            for ga in queue:
                if ga in seen or ga in dropped:
                    continue
                seen.add(ga)
                pom = Pom.get(*ga, selected.get(ga) or pick(ga, requested[ga]))
                for g, a, v, typ in pom.dependencies():
                    if (g, a) in dropped:
                        continue
                    requested.setdefault((g, a), set()).add(v)
                    if typ == 'aar':
                        aar_refs.add((g, a))
                    if (g, a) not in seen:
                        nxt.append((g, a))
            queue = nxt
        new = {ga: pick(ga, vs) for ga, vs in requested.items() if ga in seen}
        if new == selected:
            break
        selected = new
    else:
        sys.exit('no fixed point after 30 rounds')

    rows = []
    for (g, a), v in sorted(selected.items()):
        packaging = Pom.get(g, a, v).packaging
        if packaging == 'pom':
            continue
        typ = 'aar' if packaging == 'aar' or (g, a) in aar_refs else 'jar'
        rows.append((g, a, v, typ))

    with open(os.path.join(HERE, 'deps.lock'), 'w') as f:
        f.write(''.join(f'{g}:{a}:{v}:{t}\n' for g, a, v, t in rows))
    block = ''.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + ('<type>aar</type><optional>true</optional>' if t == 'aar' else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v, t in rows)
    pom_file = os.path.join(HERE, 'pom.xml')
    pom = open(pom_file).read()
    pom = re.sub(r'(<!-- BEGIN GENERATED[^>]*-->\n).*?(\s*<!-- END GENERATED -->)',
                 lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
    open(pom_file, 'w').write(pom)
    print(f'{len(rows)} artifacts ({sum(t == "aar" for *_, t in rows)} aar)')


if __name__ == '__main__':
    main()
